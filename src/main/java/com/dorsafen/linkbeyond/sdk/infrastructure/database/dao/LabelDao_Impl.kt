/*
 * Stores and reads label records of id, version, date and a key-value list, with the list kept in
 * one text column through a converter. An insert adapter built in init binds the four columns in
 * order. get reads one row by id and rebuilds the entity, and deleteAll empties the table. Each
 * call runs through performSuspending on the supplied database.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.dorsafen.linkbeyond.sdk.infrastructure.database.converters.KeyValueRoomEntityListTypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.KeyValueRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.LabelRoomEntity

import kotlin.reflect.KClass

@Suppress("ktlint:standard:max-line-length", "implicit_cast_to_any", "REDUNDANT_NULLABLE")
public class LabelDao_Impl(
  __db: RoomDatabase,
) : LabelDao {
  private val __db: RoomDatabase

  /**
   * Reused for every insert; its placeholders 1 to 4 map to id, version, date and keyValueList in
   * that order.
   */
  private val __insertAdapterOfLabelRoomEntity: EntityInsertAdapter<LabelRoomEntity>

  private val __keyValueRoomEntityListTypeConverter: KeyValueRoomEntityListTypeConverter =
      KeyValueRoomEntityListTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfLabelRoomEntity = object : EntityInsertAdapter<LabelRoomEntity>() {
      // OR REPLACE overwrites a conflicting row instead of failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `LabelRoomEntity` (`id`,`version`,`date`,`keyValueList`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LabelRoomEntity) {
        statement.bindText(1, entity.id)
        val _tmpVersion: String? = entity.version
        if (_tmpVersion == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpVersion)
        }
        // date is bound as a raw integer, and null binds SQL NULL rather than 0.
        val _tmpDate: Long? = entity.date
        if (_tmpDate == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpDate)
        }
        val _tmp: List<KeyValueRoomEntity>? = entity.keyValueList
        // The list goes to the converter even when it is null, and the null or text that comes
        // back decides whether column 4 is NULL or text.
        val _tmp_1: String? = __keyValueRoomEntityListTypeConverter.convertFrom(_tmp)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmp_1)
        }
      }
    }
  }

  /**
   * Write, not read-only, in a transaction, using the adapter built in init.
   */
  public override suspend fun insert(labelRoomEntity: LabelRoomEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLabelRoomEntity.insert(_connection, labelRoomEntity)
  }

  public override suspend fun get(id: String): LabelRoomEntity? {
    val _sql: String = "SELECT * FROM labelRoomEntity WHERE id = ?"
    // Read-only with no transaction; the statement is closed in finally even if mapping throws.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Index 1 is the single placeholder, the id in the WHERE clause.
        _stmt.bindText(_argIndex, id)
        // Looks up each expected column by name and throws if the result lacks it.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfVersion: Int = getColumnIndexOrThrow(_stmt, "version")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfKeyValueList: Int = getColumnIndexOrThrow(_stmt, "keyValueList")
        // Only the first matching row is used; no row yields null.
        val _result: LabelRoomEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpVersion: String?
          if (_stmt.isNull(_columnIndexOfVersion)) {
            _tmpVersion = null
          } else {
            _tmpVersion = _stmt.getText(_columnIndexOfVersion)
          }
          val _tmpDate: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmpKeyValueList: List<KeyValueRoomEntity>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfKeyValueList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfKeyValueList)
          }
          // The converter is called even for a NULL column, so it, not this code, decides how an
          // absent list is represented.
          _tmpKeyValueList = __keyValueRoomEntityListTypeConverter.convertTo(_tmp)
          _result = LabelRoomEntity(
            id = _tmpId,
            version = _tmpVersion,
            date = _tmpDate,
            keyValueList = _tmpKeyValueList,
          )
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the table in a write transaction; closing in finally releases the statement even if
   * step throws.
   */
  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM labelRoomEntity"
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
     * Empty because the list converter is created directly in this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
