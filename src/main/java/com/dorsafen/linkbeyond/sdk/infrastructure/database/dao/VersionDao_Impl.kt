/*
 * Backs VersionDao with SQL on the version table. Its rows hold an id, an optional date stored as
 * an integer and an optional status stored as text. The status passes through the converter field
 * when written and when read, while the date is bound and read directly as a Long. Each method
 * runs its statement through performSuspending on the constructor's database, with reads marked
 * read-only and writes run inside a transaction.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVersionStatus
import com.dorsafen.linkbeyond.sdk.infrastructure.database.converters.LBVersionStatusTypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.VersionRoomEntity
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class VersionDao_Impl(
  __db: RoomDatabase,
) : VersionDao {
  private val __db: RoomDatabase

  /**
   * Works in both directions: convertFrom gives the text written to the status column, and
   * convertTo maps the text read back to an LBVersionStatus.
   */
  private val __lBVersionStatusTypeConverter: LBVersionStatusTypeConverter =
      LBVersionStatusTypeConverter()

  private val __insertAdapterOfVersionRoomEntity: EntityInsertAdapter<VersionRoomEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfVersionRoomEntity = object : EntityInsertAdapter<VersionRoomEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `VersionRoomEntity` (`id`,`date`,`status`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: VersionRoomEntity) {
        statement.bindText(1, entity.id)
        // A null date is stored as SQL NULL, and any other value as an integer at position 2.
        val _tmpDate: Long? = entity.date
        if (_tmpDate == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpDate)
        }
        val _tmp: LBVersionStatus? = entity.status
        val _tmp_1: String? = __lBVersionStatusTypeConverter.convertFrom(_tmp)
        // If the converter returns null, the status column gets NULL.
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_1)
        }
      }
    }
  }

  /**
   * A row whose key clashes with the new entity is replaced.
   */
  public override suspend fun insert(versionRoomEntity: VersionRoomEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVersionRoomEntity.insert(_connection, versionRoomEntity)
  }

  public override suspend fun get(id: String): VersionRoomEntity? {
    val _sql: String = "SELECT * FROM versionRoomEntity WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        // With no matching row, step() returns false and the method returns null. Otherwise only
        // the first row is read.
        val _result: VersionRoomEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDate: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getLong(_columnIndexOfDate)
          }
          // The status text, or null when the column is NULL, is handed to the converter, so the
          // converter decides what a stored status becomes.
          val _tmpStatus: LBVersionStatus?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfStatus)
          }
          _tmpStatus = __lBVersionStatusTypeConverter.convertTo(_tmp)
          _result = VersionRoomEntity(_tmpId,_tmpDate,_tmpStatus)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closed in finally so the statement is released on both success and error.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM versionRoomEntity"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step() executes the DELETE.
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
