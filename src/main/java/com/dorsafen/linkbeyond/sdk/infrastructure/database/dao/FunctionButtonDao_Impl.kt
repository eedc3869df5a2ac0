/*
 * Implements FunctionButtonDao over the given Room database. The button type is stored as text
 * through LBFunctionButtonTypeTypeConverter, and the name, image URL and URL are stored as plain
 * text. One insert adapter, built in init, serves both the single and the batch insert. get and
 * getAll share the same column mapping, reading one row or every row. Every operation runs through
 * performSuspending, and each prepared statement is closed in a finally block even when reading
 * fails.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBFunctionButtonType
import com.dorsafen.linkbeyond.sdk.infrastructure.database.converters.LBFunctionButtonTypeTypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.FunctionButtonRoomEntity

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class FunctionButtonDao_Impl(
  __db: RoomDatabase,
) : FunctionButtonDao {
  private val __db: RoomDatabase

  private val __lBFunctionButtonTypeTypeConverter: LBFunctionButtonTypeTypeConverter

  private val __insertAdapterOfFunctionButtonRoomEntity:
      EntityInsertAdapter<FunctionButtonRoomEntity>

  init {
    this.__db = __db
    // The converter lives as long as the DAO and works in both directions: convertFrom on write
    // and convertTo on read.
    this.__lBFunctionButtonTypeTypeConverter = LBFunctionButtonTypeTypeConverter()
    this.__insertAdapterOfFunctionButtonRoomEntity = object :
        EntityInsertAdapter<FunctionButtonRoomEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `FunctionButtonRoomEntity` (`name`,`imageUrl`,`type`,`url`) VALUES (?,?,?,?)"

      // Bind positions 1 to 4 follow the column order in the query text. The name at position 1 is
      // bound with no null check.
      protected override fun bind(statement: SQLiteStatement, entity: FunctionButtonRoomEntity) {
        statement.bindText(1, entity.name)
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpImageUrl)
        }
        val _tmp: LBFunctionButtonType? = entity.type
        // A type that the converter turns into null is stored as SQL NULL; any other result is
        // stored as text.
        val _tmp_1: String? = __lBFunctionButtonTypeTypeConverter.convertFrom(_tmp)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_1)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUrl)
        }
      }
    }
  }

  public override suspend fun insert(functionButtonRoomEntity: FunctionButtonRoomEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFunctionButtonRoomEntity.insert(_connection, functionButtonRoomEntity)
  }

  /**
   * The whole array is written inside one transaction, each element through the same adapter. A
   * failure partway through therefore leaves none of the batch stored, and an empty array writes
   * nothing.
   */
  public override suspend fun insertAll(functionButtonRoomEntityList: Array<FunctionButtonRoomEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFunctionButtonRoomEntity.insert(_connection, functionButtonRoomEntityList)
  }

  public override suspend fun get(name: String): FunctionButtonRoomEntity? {
    val _sql: String = "SELECT * FROM functionButtonRoomEntity WHERE name = ?"
    // A read-only connection without a transaction is enough for this single query.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, name)
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _result: FunctionButtonRoomEntity?
        if (_stmt.step()) {
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpType: LBFunctionButtonType?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfType)
          }
          // convertTo also receives null for a NULL column, so the converter decides what a
          // missing type becomes.
          _tmpType = __lBFunctionButtonTypeTypeConverter.convertTo(_tmp)
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          _result = FunctionButtonRoomEntity(_tmpName,_tmpImageUrl,_tmpType,_tmpUrl)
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
   * The query has no ORDER BY, so rows come back in whatever order SQLite returns them. An empty
   * table gives an empty list.
   */
  public override suspend fun getAll(): List<FunctionButtonRoomEntity> {
    val _sql: String = "SELECT * FROM functionButtonRoomEntity"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _result: MutableList<FunctionButtonRoomEntity> = mutableListOf()
        // Each step moves to the next row until it returns false. Every row becomes one entity,
        // using the same mapping as get.
        while (_stmt.step()) {
          val _item: FunctionButtonRoomEntity
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          val _tmpType: LBFunctionButtonType?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfType)
          }
          _tmpType = __lBFunctionButtonTypeTypeConverter.convertTo(_tmp)
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          _item = FunctionButtonRoomEntity(_tmpName,_tmpImageUrl,_tmpType,_tmpUrl)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM functionButtonRoomEntity"
    // Clears every function button in one statement inside a write transaction.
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
     * Reports no converter classes; the type converter used here is created directly in init.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
