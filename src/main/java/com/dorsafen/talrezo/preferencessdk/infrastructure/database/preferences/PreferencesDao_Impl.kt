/*
 * Implements the preferences DAO over a RoomDatabase by preparing SQLite statements directly on
 * connections handed out by Room. Writes run through performSuspending as write transactions. The
 * two reads are wrapped in createFlow on the Preference table, so they emit again whenever that
 * table changes. Every statement is prepared, bound with 1-based parameter indexes, stepped and
 * closed in a finally block, and rows are mapped column by column into PreferenceDatabaseEntity.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.database.preferences

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dorsafen.talrezo.preferencessdk.infrastructure.database.entity.PreferenceDatabaseEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class PreferencesDao_Impl(
  __db: RoomDatabase,
) : PreferencesDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insert call; it prepares the INSERT OR REPLACE
   * statement and binds each entity in turn.
   */
  private val __insertAdapterOfPreferenceDatabaseEntity: EntityInsertAdapter<PreferenceDatabaseEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPreferenceDatabaseEntity = object : EntityInsertAdapter<PreferenceDatabaseEntity>() {
      // OR REPLACE makes a row that conflicts on a unique or primary key overwrite the stored one
      // instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Preference` (`id`,`systemContext`,`value`) VALUES (?,?,?)"

      // Parameter positions must match the column order in createQuery: 1 is id, 2 is
      // systemContext, 3 is value.
      protected override fun bind(statement: SQLiteStatement, entity: PreferenceDatabaseEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.systemContext)
        statement.bindText(3, entity.value)
      }
    }
  }

  /**
   * All given entities are written inside one write transaction, so an exception part way rolls
   * back the whole batch.
   */
  public override suspend fun insert(vararg preference: PreferenceDatabaseEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPreferenceDatabaseEntity.insert(_connection, preference)
  }

  public override fun getPreference(id: String, systemContext: String): Flow<PreferenceDatabaseEntity?> {
    val _sql: String = "SELECT * FROM Preference WHERE id = ? AND systemContext = ?"
    // Re-runs the query and emits a new value each time a write invalidates the Preference table,
    // not only when the matching row changes.
    return createFlow(__db, false, arrayOf("Preference")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _argIndex = 2
        _stmt.bindText(_argIndex, systemContext)
        // Looking columns up by name throws if the result lacks one, rather than reading from a
        // wrong index.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSystemContext: Int = getColumnIndexOrThrow(_stmt, "systemContext")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        val _result: PreferenceDatabaseEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSystemContext: String
          _tmpSystemContext = _stmt.getText(_columnIndexOfSystemContext)
          val _tmpValue: String
          _tmpValue = _stmt.getText(_columnIndexOfValue)
          _result = PreferenceDatabaseEntity(_tmpId,_tmpSystemContext,_tmpValue)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAll(systemContext: String): Flow<List<PreferenceDatabaseEntity>> {
    val _sql: String = "SELECT * FROM Preference WHERE systemContext = ?"
    return createFlow(__db, false, arrayOf("Preference")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, systemContext)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSystemContext: Int = getColumnIndexOrThrow(_stmt, "systemContext")
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
        // When no rows match, the flow emits an empty list rather than null.
        val _result: MutableList<PreferenceDatabaseEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PreferenceDatabaseEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSystemContext: String
          _tmpSystemContext = _stmt.getText(_columnIndexOfSystemContext)
          val _tmpValue: String
          _tmpValue = _stmt.getText(_columnIndexOfValue)
          _item = PreferenceDatabaseEntity(_tmpId,_tmpSystemContext,_tmpValue)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row for this context and leaves rows of other contexts untouched.
   */
  public override suspend fun deletePreferencesBySystemContext(systemContext: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM Preference WHERE systemContext = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, systemContext)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * When no row has this id within this context, the statement deletes nothing and raises no
   * error.
   */
  public override suspend fun deletePreferenceById(
    id: String,
    systemContext: String,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM Preference WHERE id = ? AND systemContext = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _argIndex = 2
      _stmt.bindText(_argIndex, systemContext)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes the rows of every system context, unlike the two scoped deletes above.
   */
  public override suspend fun clearPreferences(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM Preference"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Empty because every mapped column is bound and read as plain text, so no type converter is
     * needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
