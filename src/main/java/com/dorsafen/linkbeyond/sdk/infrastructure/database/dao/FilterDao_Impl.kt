/*
 * Implements FilterDao over the given Room database. Each filter's item list is stored as text
 * through FilterItemRoomEntityListTypeConverter, and its maxOptions is stored as an integer. The
 * converter and the insert adapter are built once in init and reused by every call. Writes go
 * through the adapter, while get and deleteAll prepare, run and close their own statements inside
 * performSuspending.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.dorsafen.linkbeyond.sdk.infrastructure.database.converters.FilterItemRoomEntityListTypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.FilterItemRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.FilterRoomEntity

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class FilterDao_Impl(
  __db: RoomDatabase,
) : FilterDao {
  private val __db: RoomDatabase

  private val __filterItemRoomEntityListTypeConverter: FilterItemRoomEntityListTypeConverter

  private val __insertAdapterOfFilterRoomEntity: EntityInsertAdapter<FilterRoomEntity>

  init {
    this.__db = __db
    // One converter instance works in both directions: convertFrom when binding and convertTo when
    // reading.
    this.__filterItemRoomEntityListTypeConverter =
        FilterItemRoomEntityListTypeConverter()
    this.__insertAdapterOfFilterRoomEntity = object : EntityInsertAdapter<FilterRoomEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `FilterRoomEntity` (`id`,`filterItemList`,`maxOptions`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FilterRoomEntity) {
        statement.bindText(1, entity.id)
        val _tmp: List<FilterItemRoomEntity>? = entity.filterItemList
        // The converter's return value decides what the column holds: a null string becomes SQL
        // NULL, and any other string is stored as text.
        val _tmp_1: String? = __filterItemRoomEntityListTypeConverter.convertFrom(_tmp)
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp_1)
        }
        val _tmpMaxOptions: Int? = entity.maxOptions
        if (_tmpMaxOptions == null) {
          statement.bindNull(3)
        } else {
          // SQLite stores integers as 64-bit values, so the Int is widened here and narrowed back
          // with toInt on read.
          statement.bindLong(3, _tmpMaxOptions.toLong())
        }
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction. A filter whose id already exists replaces
   * the stored row.
   */
  public override suspend fun insert(filterRoomEntity: FilterRoomEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFilterRoomEntity.insert(_connection, filterRoomEntity)
  }

  public override suspend fun get(id: String): FilterRoomEntity? {
    val _sql: String = "SELECT * FROM filterRoomEntity WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFilterItemList: Int = getColumnIndexOrThrow(_stmt, "filterItemList")
        val _columnIndexOfMaxOptions: Int = getColumnIndexOrThrow(_stmt, "maxOptions")
        val _result: FilterRoomEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpFilterItemList: List<FilterItemRoomEntity>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfFilterItemList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfFilterItemList)
          }
          // The converter is called even when the column is NULL, so the converter alone decides
          // what a missing list maps to.
          _tmpFilterItemList = __filterItemRoomEntityListTypeConverter.convertTo(_tmp)
          val _tmpMaxOptions: Int?
          if (_stmt.isNull(_columnIndexOfMaxOptions)) {
            _tmpMaxOptions = null
          } else {
            // toInt keeps only the low 32 bits, so a stored value outside Int range would not read
            // back as written.
            _tmpMaxOptions = _stmt.getLong(_columnIndexOfMaxOptions).toInt()
          }
          _result = FilterRoomEntity(_tmpId,_tmpFilterItemList,_tmpMaxOptions)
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
    val _sql: String = "DELETE FROM filterRoomEntity"
    // Removes every filter row in a single statement.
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
     * Reports no converter classes; the list converter used here is created directly in init.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
