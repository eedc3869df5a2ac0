/*
 * Implements LinkDatabase for Room. It says how to create the ActiveServices table, how to drop
 * it, and how to check that an opened database matches the expected columns. It also registers
 * ActiveServices with the invalidation tracker, which is what lets the DAO's Flow queries emit
 * again after writes. The DAO is built lazily and then shared. There are no auto-migrations, so
 * older databases can only be upgraded by the migrations declared in LinkDatabase.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.dorsafen.talrezo.linksdk.infrastructure.database.activities.LinkActivitiesDao
import com.dorsafen.talrezo.linksdk.infrastructure.database.activities.LinkActivitiesDao_Impl
import kotlin.reflect.KClass

@Suppress("unused")
class LinkDatabase_Impl : LinkDatabase() {
  /**
   * Built on the first LinkActivitiesDao() call and reused after that, so every caller shares one
   * DAO bound to this database.
   */
  private val _linkActivitiesDao: Lazy<LinkActivitiesDao> = lazy {
    LinkActivitiesDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The version 3 must match the @Database version on LinkDatabase. The first hash is the
    // identity hash that createAllTables writes into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3, "453dfd269229e2d8ed2b80806863d1be", "43fe1e9bf7c16dba09d476cddd6a55fe") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The column list must agree with the expectations in onValidateSchema. For example, id is
        // NOT NULL TEXT and is the primary key, while metadata is nullable TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ActiveServices` (`id` TEXT NOT NULL, `profileId` TEXT NOT NULL, `serviceTypeId` INTEGER NOT NULL, `status` TEXT NOT NULL, `startDate` INTEGER, `endDate` INTEGER, `duration` INTEGER, `type` TEXT NOT NULL, `consumption` TEXT, `location` TEXT, `terminated` INTEGER NOT NULL, `metadata` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the identity hash in the fixed row 42 of room_master_table, so that later opens
        // can compare the stored schema identity with the one expected.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '453dfd269229e2d8ed2b80806863d1be')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `ActiveServices`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts change tracking on each open, so that observers of ActiveServices hear about
        // inserts, updates and deletes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Runs before any migration so that search-table sync triggers do not interfere with the
        // ALTER statements.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsActiveServices: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, declared type, NOT NULL, primary-key position and default.
        // Position 1 marks id as the sole key column; 0 means a column is not part of the key.
        _columnsActiveServices.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActiveServices.put("profileId", TableInfo.Column("profileId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActiveServices.put("serviceTypeId", TableInfo.Column("serviceTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActiveServices.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActiveServices.put("startDate", TableInfo.Column("startDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActiveServices.put("endDate", TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActiveServices.put("duration", TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActiveServices.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActiveServices.put("consumption", TableInfo.Column("consumption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActiveServices.put("location", TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActiveServices.put("terminated", TableInfo.Column("terminated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsActiveServices.put("metadata", TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysActiveServices: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesActiveServices: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoActiveServices: TableInfo = TableInfo("ActiveServices", _columnsActiveServices, _foreignKeysActiveServices, _indicesActiveServices)
        // Reads the actual ActiveServices schema from the connection, including its columns,
        // foreign keys and indices, so that it can be compared with the expected description
        // above.
        val _existingActiveServices: TableInfo = read(connection, "ActiveServices")
        // Any difference, for example a version-2 table that lacks metadata, returns a failed
        // result. The message lists both the expected and the found schema.
        if (!_infoActiveServices.equals(_existingActiveServices)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ActiveServices(com.dorsafen.talrezo.linksdk.infrastructure.database.model.ActiveServicesEntity).
              | Expected:
              |""".trimMargin() + _infoActiveServices + """
              |
              | Found:
              |""".trimMargin() + _existingActiveServices)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // ActiveServices is the only tracked table, and there are no shadow or view tables to map.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "ActiveServices")
  }

  public override fun clearAllTables() {
    // Deletes every row from ActiveServices. The false flag matches the empty foreign-key set
    // declared in onValidateSchema.
    super.performClear(false, "ActiveServices")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Tells Room which type converters the DAO needs, so that converters missing from the builder
    // can be detected.
    _typeConvertersMap.put(LinkActivitiesDao::class, LinkActivitiesDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so schema upgrades rely only on the Migration objects in LinkDatabase's
   * companion.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Delegates to the lazy holder, so the DAO is created at most once per database instance.
   */
  public override fun LinkActivitiesDao(): LinkActivitiesDao = _linkActivitiesDao.value
}
