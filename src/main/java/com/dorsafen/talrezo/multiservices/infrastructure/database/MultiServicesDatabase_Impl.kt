package com.dorsafen.talrezo.multiservices.infrastructure.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

import com.dorsafen.talrezo.multiservices.infrastructure.database.banners.BannersDao
import com.dorsafen.talrezo.multiservices.infrastructure.database.banners.BannersDao_Impl
import com.dorsafen.talrezo.multiservices.infrastructure.database.quickaccess.QuickAccessDao
import com.dorsafen.talrezo.multiservices.infrastructure.database.quickaccess.QuickAccessDao_Impl

import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class MultiServicesDatabase_Impl : MultiServicesDatabase() {
  private val _quickAccessDao: Lazy<QuickAccessDao> = lazy {
    QuickAccessDao_Impl(this)
  }

  private val _bannersDao: Lazy<BannersDao> = lazy {
    BannersDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "f61f8626895aa62d467e968b9721b622", "d7a4da53f88d0acb3bb3bcea7e1eea20") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `QuickAccess` (`id` INTEGER NOT NULL, `type` TEXT, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `order` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Banners` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `priority` TEXT NOT NULL, `balance` TEXT, `prevention` TEXT NOT NULL, `marketing` TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f61f8626895aa62d467e968b9721b622')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `QuickAccess`")
        connection.execSQL("DROP TABLE IF EXISTS `Banners`")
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
        val _columnsQuickAccess: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsQuickAccess.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuickAccess.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuickAccess.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuickAccess.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuickAccess.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsQuickAccess.put("isFavorite", TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysQuickAccess: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesQuickAccess: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoQuickAccess: TableInfo = TableInfo("QuickAccess", _columnsQuickAccess, _foreignKeysQuickAccess, _indicesQuickAccess)
        val _existingQuickAccess: TableInfo = read(connection, "QuickAccess")
        if (!_infoQuickAccess.equals(_existingQuickAccess)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |QuickAccess(com.dorsafen.talrezo.multiservices.infrastructure.database.quickaccess.QuickAccessRoomLocalEntity).
              | Expected:
              |""".trimMargin() + _infoQuickAccess + """
              |
              | Found:
              |""".trimMargin() + _existingQuickAccess)
        }
        val _columnsBanners: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBanners.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("priority", TableInfo.Column("priority", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("balance", TableInfo.Column("balance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("prevention", TableInfo.Column("prevention", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBanners.put("marketing", TableInfo.Column("marketing", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBanners: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBanners: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBanners: TableInfo = TableInfo("Banners", _columnsBanners, _foreignKeysBanners, _indicesBanners)
        val _existingBanners: TableInfo = read(connection, "Banners")
        if (!_infoBanners.equals(_existingBanners)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Banners(com.dorsafen.talrezo.multiservices.infrastructure.database.banners.BannersRoomLocalEntity).
              | Expected:
              |""".trimMargin() + _infoBanners + """
              |
              | Found:
              |""".trimMargin() + _existingBanners)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "QuickAccess", "Banners")
  }

  public override fun clearAllTables() {
    super.performClear(false, "QuickAccess", "Banners")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(QuickAccessDao::class, QuickAccessDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BannersDao::class, BannersDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(MultiServicesDatabase_AutoMigration_1_2_Impl())
    return _autoMigrations
  }

  public override fun quickAccessDao(): QuickAccessDao = _quickAccessDao.value

  public override fun bannersDao(): BannersDao = _bannersDao.value
}
