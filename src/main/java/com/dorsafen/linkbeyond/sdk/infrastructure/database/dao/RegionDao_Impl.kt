/*
 * Implements the region DAO on Room: regions are saved with INSERT OR REPLACE, read one at a time
 * by id, and cleared all at once. The insert adapter is built once in init and reused. Each call
 * goes through performSuspending, with writes in a transaction and the lookup as a read-only call.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.region.RegionRoomEntity
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RegionDao_Impl(
  __db: RoomDatabase,
) : RegionDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfRegionRoomEntity: EntityInsertAdapter<RegionRoomEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfRegionRoomEntity = object : EntityInsertAdapter<RegionRoomEntity>() {
      // A conflict on a unique constraint replaces the old row, so saving a region again
      // overwrites it.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `RegionRoomEntity` (`id`,`name`,`imageUrl`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RegionRoomEntity) {
        statement.bindText(1, entity.id)
        // name is bound without a null check, unlike imageUrl, and get reads it back as non-null
        // text.
        statement.bindText(2, entity.name)
        val _tmpImageUrl: String? = entity.imageUrl
        if (_tmpImageUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpImageUrl)
        }
      }
    }
  }

  public override suspend fun insert(regionRoomEntity: RegionRoomEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRegionRoomEntity.insert(_connection, regionRoomEntity)
  }

  /**
   * Only the first matching row is used; no match returns null.
   */
  public override suspend fun get(id: String): RegionRoomEntity? {
    val _sql: String = "SELECT * FROM RegionRoomEntity WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _result: RegionRoomEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpImageUrl: String?
          if (_stmt.isNull(_columnIndexOfImageUrl)) {
            _tmpImageUrl = null
          } else {
            _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          }
          _result = RegionRoomEntity(_tmpId,_tmpName,_tmpImageUrl)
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
   * Deletes every row with one statement inside a write transaction; the number of rows removed is
   * not returned.
   */
  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM RegionRoomEntity"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // Closing in finally releases the statement even if the delete step throws.
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * All columns are plain text, so no type converters are required.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
