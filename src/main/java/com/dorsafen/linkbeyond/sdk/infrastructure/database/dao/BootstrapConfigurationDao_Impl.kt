/*
 * Implements BootstrapConfigurationDao against the Room database passed in. On write it turns
 * entity fields into SQL parameters, and on read it turns rows back into entities. A single insert
 * adapter, built once in init, holds the INSERT OR REPLACE statement and binds the five columns in
 * order; get and deleteAll prepare their own statement on each call. Each operation runs through
 * performSuspending, which supplies the connection, and each statement is closed in a finally
 * block so it is released even when binding or reading throws.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.BootstrapConfigurationRoomEntity

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class BootstrapConfigurationDao_Impl(
  __db: RoomDatabase,
) : BootstrapConfigurationDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfBootstrapConfigurationRoomEntity:
      EntityInsertAdapter<BootstrapConfigurationRoomEntity>

  init {
    this.__db = __db
    // The column order in the query text must match bind positions 1 to 5, so adding a field means
    // updating both.
    this.__insertAdapterOfBootstrapConfigurationRoomEntity = object :
        EntityInsertAdapter<BootstrapConfigurationRoomEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `BootstrapConfigurationRoomEntity` (`id`,`lastAppDate`,`lastMessageDate`,`lastLabelDate`,`lastRegionDate`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: BootstrapConfigurationRoomEntity) {
        statement.bindText(1, entity.id)
        val _tmpLastAppDate: Long? = entity.lastAppDate
        // A missing date is bound as SQL NULL rather than as a number, so it stays missing when
        // read back instead of becoming 0.
        if (_tmpLastAppDate == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpLastAppDate)
        }
        val _tmpLastMessageDate: Long? = entity.lastMessageDate
        if (_tmpLastMessageDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpLastMessageDate)
        }
        val _tmpLastLabelDate: Long? = entity.lastLabelDate
        if (_tmpLastLabelDate == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpLastLabelDate)
        }
        val _tmpLastRegionDate: Long? = entity.lastRegionDate
        if (_tmpLastRegionDate == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpLastRegionDate)
        }
      }
    }
  }

  /**
   * The flags ask for a writable connection inside a transaction. Under REPLACE, inserting an
   * entity whose id already exists replaces the stored row.
   */
  public override suspend fun insert(bootstrapConfigurationRoomEntity: BootstrapConfigurationRoomEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfBootstrapConfigurationRoomEntity.insert(_connection, bootstrapConfigurationRoomEntity)
  }

  public override suspend fun get(id: String): BootstrapConfigurationRoomEntity? {
    val _sql: String = "SELECT * FROM bootstrapConfigurationRoomEntity WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Columns are found by name, so a schema that lacks any of them throws here before any row
        // is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLastAppDate: Int = getColumnIndexOrThrow(_stmt, "lastAppDate")
        val _columnIndexOfLastMessageDate: Int = getColumnIndexOrThrow(_stmt, "lastMessageDate")
        val _columnIndexOfLastLabelDate: Int = getColumnIndexOrThrow(_stmt, "lastLabelDate")
        val _columnIndexOfLastRegionDate: Int = getColumnIndexOrThrow(_stmt, "lastRegionDate")
        val _result: BootstrapConfigurationRoomEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLastAppDate: Long?
          if (_stmt.isNull(_columnIndexOfLastAppDate)) {
            _tmpLastAppDate = null
          } else {
            _tmpLastAppDate = _stmt.getLong(_columnIndexOfLastAppDate)
          }
          val _tmpLastMessageDate: Long?
          if (_stmt.isNull(_columnIndexOfLastMessageDate)) {
            _tmpLastMessageDate = null
          } else {
            _tmpLastMessageDate = _stmt.getLong(_columnIndexOfLastMessageDate)
          }
          val _tmpLastLabelDate: Long?
          if (_stmt.isNull(_columnIndexOfLastLabelDate)) {
            _tmpLastLabelDate = null
          } else {
            _tmpLastLabelDate = _stmt.getLong(_columnIndexOfLastLabelDate)
          }
          val _tmpLastRegionDate: Long?
          if (_stmt.isNull(_columnIndexOfLastRegionDate)) {
            _tmpLastRegionDate = null
          } else {
            _tmpLastRegionDate = _stmt.getLong(_columnIndexOfLastRegionDate)
          }
          _result = BootstrapConfigurationRoomEntity(_tmpId,_tmpLastAppDate,_tmpLastMessageDate,_tmpLastLabelDate,_tmpLastRegionDate)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM bootstrapConfigurationRoomEntity"
    // Deletes every row in one step with no arguments; on an empty table it changes nothing.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Reports no converter classes, since none of these columns need one.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
