/*
 * Saves, fetches and clears message rows, each holding an id, optional text and an optional
 * timestamp. The insert adapter built in init binds the three columns for an INSERT OR REPLACE, so
 * a row that conflicts with an existing one replaces it. get reads back at most one row by id, and
 * deleteAll removes every row. Writes run inside a transaction through performSuspending, and
 * reads run read-only.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.MessageRoomEntity
import kotlin.reflect.KClass

@Suppress(
  "UNCHECKED_CAST",
  "LocalVariableName",
  "REDUNDANT_PROJECTION",
  "RemoveRedundantQualifierName",
  "UNUSED_ANONYMOUS_PARAMETER"
)
public class MessageDao_Impl(
  __db: RoomDatabase,
) : MessageDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfMessageRoomEntity: EntityInsertAdapter<MessageRoomEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfMessageRoomEntity = object : EntityInsertAdapter<MessageRoomEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MessageRoomEntity` (`id`,`text`,`timestamp`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MessageRoomEntity) {
        // Bind positions follow the column list in the SQL: id is 1, text 2, timestamp 3. A null
        // field is stored as SQL NULL.
        statement.bindText(1, entity.id)
        val _tmpText: String? = entity.text
        if (_tmpText == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpText)
        }
        val _tmpTimestamp: Long? = entity.timestamp
        if (_tmpTimestamp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpTimestamp)
        }
      }
    }
  }

  /**
   * The flags false and true make this a write inside a transaction.
   */
  public override suspend fun insert(messageRoomEntity: MessageRoomEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMessageRoomEntity.insert(_connection, messageRoomEntity)
  }

  public override suspend fun get(id: String): MessageRoomEntity? {
    val _sql: String = "SELECT * FROM messageRoomEntity WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Indexes are resolved by column name, so a schema without one of these columns throws
        // before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _result: MessageRoomEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpText: String?
          if (_stmt.isNull(_columnIndexOfText)) {
            _tmpText = null
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmpTimestamp = null
          } else {
            _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          }
          _result = MessageRoomEntity(_tmpId,_tmpText,_tmpTimestamp)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        // The finally block closes the statement whether the read succeeds or throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM messageRoomEntity"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step() executes the DELETE inside its write transaction.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
