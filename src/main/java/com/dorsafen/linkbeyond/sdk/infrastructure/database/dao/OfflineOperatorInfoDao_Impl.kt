/*
 * Persists one offline operator info row per id, holding an id, kUser, a timestamp and two lists
 * stored as text through their own converters. The insert adapter from init writes all five
 * columns with INSERT OR REPLACE inside a transaction. get rebuilds the entity from the first row
 * matching the id in a read-only run, and deleteAll clears the table. Each list has its own
 * converter field, used both when binding and when reading, so each column is decoded by the
 * converter that encoded it. Every column except id may be NULL and comes back as null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dorsafen.linkbeyond.sdk.infrastructure.database.converters.OfflineTypeRoomEntityListTypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.converters.OperatorInfoRoomEntityListTypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.offlineoperator.OfflineOperatorInfoRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.offlineoperator.OfflineTypeRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.offlineoperator.OperatorInfoRoomEntity
import kotlin.reflect.KClass

@Suppress(
  "UNCHECKED_CAST",
  "LocalVariableName",
  "REDUNDANT_PROJECTION",
  "RemoveRedundantQualifierName",
  "UNUSED_ANONYMOUS_PARAMETER"
)
public class OfflineOperatorInfoDao_Impl(
  __db: RoomDatabase,
) : OfflineOperatorInfoDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfOfflineOperatorInfoRoomEntity:
      EntityInsertAdapter<OfflineOperatorInfoRoomEntity>

  /**
   * Converts operatorInfoOfflineList to and from the text in bind position 3.
   */
  private val operatorInfoRoomEntityListTypeConverter: OperatorInfoRoomEntityListTypeConverter =
      OperatorInfoRoomEntityListTypeConverter()

  /**
   * Converts offlineTypeList to and from the text in bind position 5.
   */
  private val offlineTypeRoomEntityListTypeConverter: OfflineTypeRoomEntityListTypeConverter =
      OfflineTypeRoomEntityListTypeConverter()

  init {
    this.__db = __db
    this.__insertAdapterOfOfflineOperatorInfoRoomEntity = object :
        EntityInsertAdapter<OfflineOperatorInfoRoomEntity>() {
      // The column order sets the bind positions: id is 1, kUser 2, operatorInfoOfflineList 3,
      // timestamp 4, offlineTypeList 5. Changing this list means changing every index in bind.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `OfflineOperatorInfoRoomEntity` (`id`,`kUser`,`operatorInfoOfflineList`,`timestamp`,`offlineTypeList`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: OfflineOperatorInfoRoomEntity) {
        statement.bindText(1, entity.id)
        val _tmpKUser: String? = entity.kUser
        if (_tmpKUser == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpKUser)
        }
        // When the converter turns the list into null, the column is stored as SQL NULL.
        val _tmpOperatorInfoOfflineList: String? =
            operatorInfoRoomEntityListTypeConverter.convertFrom(entity.operatorInfoOfflineList)
        if (_tmpOperatorInfoOfflineList == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpOperatorInfoOfflineList)
        }
        val _tmpTimestamp: Long? = entity.timestamp
        if (_tmpTimestamp == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpTimestamp)
        }
        val _tmpOfflineTypeList: String? =
            offlineTypeRoomEntityListTypeConverter.convertFrom(entity.offlineTypeList)
        if (_tmpOfflineTypeList == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpOfflineTypeList)
        }
      }
    }
  }

  /**
   * Runs as a write inside a transaction. A row that conflicts with the new one is replaced, not
   * kept.
   */
  public override suspend fun insert(offlineOperatorInfo: OfflineOperatorInfoRoomEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfOfflineOperatorInfoRoomEntity.insert(_connection, offlineOperatorInfo)
  }

  public override suspend fun get(id: String): OfflineOperatorInfoRoomEntity? {
    val _sql: String = "SELECT * FROM offlineoperatorinforoomentity WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Columns are found by name, so their order in SELECT * does not matter. A missing column
        // throws here.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfKUser: Int = getColumnIndexOrThrow(_stmt, "kUser")
        val _columnIndexOfOperatorInfoOfflineList: Int = getColumnIndexOrThrow(_stmt,
            "operatorInfoOfflineList")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt, "timestamp")
        val _columnIndexOfOfflineTypeList: Int = getColumnIndexOrThrow(_stmt, "offlineTypeList")
        val _result: OfflineOperatorInfoRoomEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpKUser: String?
          if (_stmt.isNull(_columnIndexOfKUser)) {
            _tmpKUser = null
          } else {
            _tmpKUser = _stmt.getText(_columnIndexOfKUser)
          }
          val _tmpOperatorInfoOfflineList: List<OperatorInfoRoomEntity>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfOperatorInfoOfflineList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfOperatorInfoOfflineList)
          }
          // The converter's result goes straight into the entity, null included, with no check. A
          // NULL column is passed to convertTo as null.
          _tmpOperatorInfoOfflineList = operatorInfoRoomEntityListTypeConverter.convertTo(_tmp)
          val _tmpTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmpTimestamp = null
          } else {
            _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp)
          }
          val _tmpOfflineTypeList: List<OfflineTypeRoomEntity>?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfOfflineTypeList)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfOfflineTypeList)
          }
          _tmpOfflineTypeList = offlineTypeRoomEntityListTypeConverter.convertTo(_tmp_1)
          _result =
              OfflineOperatorInfoRoomEntity(_tmpId,_tmpKUser,_tmpOperatorInfoOfflineList,_tmpTimestamp,_tmpOfflineTypeList)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        // Closing in finally frees the statement whether the read succeeds or a lookup throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM offlineoperatorinforoomentity"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step() carries out the DELETE in its write transaction. An empty table simply has
        // nothing removed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No converter classes are reported because both converters are fields of this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
