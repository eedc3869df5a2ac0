/*
 * Implements PreferencesDatabase for Room by supplying the open delegate, the invalidation tracker
 * and the DAO instance. Room calls createOpenDelegate when opening the database. createAllTables
 * builds the schema on first creation, onValidateSchema compares the Preference table on disk with
 * the expected columns, and onOpen starts change tracking. No auto-migrations are registered, and
 * the only type converters are the ones the DAO reports.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.database

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import com.dorsafen.talrezo.preferencessdk.infrastructure.database.preferences.PreferencesDao
import com.dorsafen.talrezo.preferencessdk.infrastructure.database.preferences.PreferencesDao_Impl
import kotlin.Lazy
import kotlin.reflect.KClass

internal class PreferencesDatabase_Impl : PreferencesDatabase() {
  /**
   * Built on the first preferencesDao() call and then reused, so every caller shares one DAO bound
   * to this database.
   */
  private val _preferencesDao: Lazy<PreferencesDao> = lazy {
    PreferencesDao_Impl(this)
  }


  override fun createOpenDelegate(): RoomOpenDelegate {
    // The version 1 here must match the @Database version. The first hash is also the value
    // written to room_master_table in createAllTables.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "085b797e753f2770e306a679cc19923a", "13f5e2b0f66a0e3c9b8f03f8c1fe116c") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The composite primary key lets the same id exist once per systemContext. Inserting a
        // duplicate pair violates the key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`id` TEXT NOT NULL, `systemContext` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`id`, `systemContext`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '085b797e753f2770e306a679cc19923a')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        // Only the Preference table is dropped. room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `Preference`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Starts the invalidation tracker on each open so that observers of Preference are told
        // about writes.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        // Removes FTS sync triggers before any migration step runs.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      // Builds the expected TableInfo and compares it with what TableInfo.read finds on disk. The
      // primary-key positions are id 1, systemContext 2 and value 0, which means value is outside
      // the key.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsPreference: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsPreference.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPreference.put("systemContext", TableInfo.Column("systemContext", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPreference.put("value", TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPreference: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPreference: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPreference: TableInfo = TableInfo("Preference", _columnsPreference, _foreignKeysPreference, _indicesPreference)
        val _existingPreference: TableInfo = TableInfo.read(connection, "Preference")
        // Any difference in columns, types, nullability, key order, foreign keys or indices fails
        // validation. The message carries both the expected and the found layout.
        if (!_infoPreference.equals(_existingPreference)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Preference(com.dorsafen.talrezo.preferencessdk.infrastructure.database.entity.PreferenceDatabaseEntity).
              | Expected:
              |""".trimMargin() + _infoPreference + """
              |
              | Found:
              |""".trimMargin() + _existingPreference)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // Tracks only the Preference table, with no shadow tables or views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Preference")
  }

  public override fun clearAllTables() {
    // Deletes all rows from Preference while keeping the table itself.
    super.performClear(false, "Preference")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The converter list comes from the DAO, so Room can check that the required converters were
    // provided.
    _typeConvertersMap.put(PreferencesDao::class, PreferencesDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set because no auto-migration specs are declared.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns an empty list, so any version change must be handled by migrations that are added by
   * hand.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Returns the same lazily created instance every time.
   */
  public override fun preferencesDao(): PreferencesDao = _preferencesDao.value
}
