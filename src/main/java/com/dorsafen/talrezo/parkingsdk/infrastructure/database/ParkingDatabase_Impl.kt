package com.dorsafen.talrezo.parkingsdk.infrastructure.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.parkinghelper.PredictionsDao
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.parkinghelper.PredictionsDao_Impl
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.transaction.TerminatedTransactionDao
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.transaction.TerminatedTransactionDao_Impl
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.transaction.TransactionDao
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.transaction.TransactionDao_Impl
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.vehicle.VehicleDao
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.vehicle.VehicleDao_Impl
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class ParkingDatabase_Impl : ParkingDatabase() {
  private val _transactionDao: Lazy<TransactionDao> = lazy {
    TransactionDao_Impl(this)
  }

  private val _terminatedTransactionDao: Lazy<TerminatedTransactionDao> = lazy {
    TerminatedTransactionDao_Impl(this)
  }

  private val _vehicleDao: Lazy<VehicleDao> = lazy {
    VehicleDao_Impl(this)
  }

  private val _predictionsDao: Lazy<PredictionsDao> = lazy {
    PredictionsDao_Impl(this)
  }

  override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "1390708c65f641c1549f587d880a19bf", "d3cd73fd8389e4db5da017557264cd3f") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ParkingTransaction` (`id` INTEGER NOT NULL, `transactionType` TEXT NOT NULL, `session` TEXT, `pass` TEXT, `terminated` INTEGER NOT NULL, `endDate` INTEGER, PRIMARY KEY(`id`, `transactionType`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `TerminatedTransaction` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Vehicle` (`id` INTEGER NOT NULL, `licensePlate` TEXT NOT NULL, `name` TEXT, `isForeign` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `associatedProfileIds` TEXT NOT NULL, `ownership` TEXT NOT NULL, PRIMARY KEY(`id`, `licensePlate`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ParkingPredictions` (`id` TEXT NOT NULL, `parkingType` TEXT NOT NULL, `feature` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1390708c65f641c1549f587d880a19bf')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `ParkingTransaction`")
        connection.execSQL("DROP TABLE IF EXISTS `TerminatedTransaction`")
        connection.execSQL("DROP TABLE IF EXISTS `Vehicle`")
        connection.execSQL("DROP TABLE IF EXISTS `ParkingPredictions`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsParkingTransaction: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsParkingTransaction.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParkingTransaction.put("transactionType", TableInfo.Column("transactionType",
            "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParkingTransaction.put("session", TableInfo.Column("session", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParkingTransaction.put("pass", TableInfo.Column("pass", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParkingTransaction.put("terminated", TableInfo.Column("terminated", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParkingTransaction.put("endDate", TableInfo.Column("endDate", "INTEGER", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysParkingTransaction: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesParkingTransaction: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoParkingTransaction: TableInfo = TableInfo("ParkingTransaction",
            _columnsParkingTransaction, _foreignKeysParkingTransaction, _indicesParkingTransaction)
        val _existingParkingTransaction: TableInfo = read(connection, "ParkingTransaction")
        if (!_infoParkingTransaction.equals(_existingParkingTransaction)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ParkingTransaction(com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.ParkingTransactionEntity).
              | Expected:
              |""".trimMargin() + _infoParkingTransaction + """
              |
              | Found:
              |""".trimMargin() + _existingParkingTransaction)
        }
        val _columnsTerminatedTransaction: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTerminatedTransaction.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTerminatedTransaction: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTerminatedTransaction: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTerminatedTransaction: TableInfo = TableInfo("TerminatedTransaction",
            _columnsTerminatedTransaction, _foreignKeysTerminatedTransaction,
            _indicesTerminatedTransaction)
        val _existingTerminatedTransaction: TableInfo = read(connection, "TerminatedTransaction")
        if (!_infoTerminatedTransaction.equals(_existingTerminatedTransaction)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |TerminatedTransaction(com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.TerminatedTransactionEntity).
              | Expected:
              |""".trimMargin() + _infoTerminatedTransaction + """
              |
              | Found:
              |""".trimMargin() + _existingTerminatedTransaction)
        }
        val _columnsVehicle: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVehicle.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicle.put("licensePlate", TableInfo.Column("licensePlate", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicle.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicle.put("isForeign", TableInfo.Column("isForeign", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicle.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicle.put("associatedProfileIds", TableInfo.Column("associatedProfileIds",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVehicle.put("ownership", TableInfo.Column("ownership", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVehicle: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesVehicle: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoVehicle: TableInfo = TableInfo("Vehicle", _columnsVehicle, _foreignKeysVehicle,
            _indicesVehicle)
        val _existingVehicle: TableInfo = read(connection, "Vehicle")
        if (!_infoVehicle.equals(_existingVehicle)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Vehicle(com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.VehicleDetailEntity).
              | Expected:
              |""".trimMargin() + _infoVehicle + """
              |
              | Found:
              |""".trimMargin() + _existingVehicle)
        }
        val _columnsParkingPredictions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsParkingPredictions.put("id", TableInfo.Column("id", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsParkingPredictions.put("parkingType", TableInfo.Column("parkingType", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsParkingPredictions.put("feature", TableInfo.Column("feature", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysParkingPredictions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesParkingPredictions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoParkingPredictions: TableInfo = TableInfo("ParkingPredictions",
            _columnsParkingPredictions, _foreignKeysParkingPredictions,
            _indicesParkingPredictions)
        val _existingParkingPredictions: TableInfo = read(connection, "ParkingPredictions")
        if (!_infoParkingPredictions.equals(_existingParkingPredictions)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ParkingPredictions(com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.ParkingPredictionsEntity).
              | Expected:
              |""".trimMargin() + _infoParkingPredictions + """
              |
              | Found:
              |""".trimMargin() + _existingParkingPredictions)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ParkingTransaction",
        "TerminatedTransaction", "Vehicle", "ParkingPredictions")
  }

  public override fun clearAllTables() {
    super.performClear(false, "ParkingTransaction", "TerminatedTransaction", "Vehicle",
        "ParkingPredictions")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(TransactionDao::class, TransactionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TerminatedTransactionDao::class,
        TerminatedTransactionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VehicleDao::class, VehicleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PredictionsDao::class, PredictionsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun transactionDao(): TransactionDao = _transactionDao.value

  public override fun transactionCountDao(): TerminatedTransactionDao =
      _terminatedTransactionDao.value

  public override fun vehicleDao(): VehicleDao = _vehicleDao.value

  public override fun predictionsDao(): PredictionsDao = _predictionsDao.value
}
