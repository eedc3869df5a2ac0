/*
 * Stores, reads and clears report rows in one SQLite table through the RoomDatabase passed to the
 * constructor, with every column held as text. The constructor builds a single insert adapter that
 * insert reuses, while get and deleteAll prepare their own statements on each call. Each method
 * suspends and runs its SQL inside performSuspending, so callers must be in a coroutine.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ReportRoomEntity
import kotlin.reflect.KClass

@Suppress(
    "ClassName",
    "RedundantSuppression",
    "LocalVariableName",
)
public class ReportDao_Impl(
    __db: RoomDatabase,
) : ReportDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfReportRoomEntity: EntityInsertAdapter<ReportRoomEntity>
  init {
    this.__db = __db
    // INSERT OR REPLACE means a row that collides on a unique or primary key is replaced instead
    // of making the insert fail.
    this.__insertAdapterOfReportRoomEntity = object : EntityInsertAdapter<ReportRoomEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ReportRoomEntity` (`id`,`availability`,`email`) VALUES (?,?,?)"

      // Slots are bound by position to match the column list; for availability null and email "x",
      // slot 2 gets SQL NULL and slot 3 gets "x", so nullable fields survive the round trip.
      protected override fun bind(statement: SQLiteStatement, entity: ReportRoomEntity) {
        statement.bindText(1, entity.id)
        val _tmpAvailability: String? = entity.availability
        if (_tmpAvailability == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpAvailability)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpEmail)
        }
      }
    }
  }

  /**
   * The flags request a writable connection and wrap the insert in a transaction.
   */
  public override suspend fun insert(reportRoomEntity: ReportRoomEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfReportRoomEntity.insert(_connection, reportRoomEntity)
  }

  /**
   * Runs read-only and outside a transaction; SQLite matches table names without regard to case,
   * so reportRoomEntity names the same table that insert writes to.
   */
  public override suspend fun get(id: String): ReportRoomEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM reportRoomEntity WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      // Column positions are resolved by name from the prepared statement and throw if a column is
      // absent, so a dropped column fails here instead of reading the wrong data.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAvailability: Int = getColumnIndexOrThrow(_stmt, "availability")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _result: ReportRoomEntity?
      if (_stmt.step()) {
        val _tmpId: String
        // The id is read without a null check, so this relies on the stored id never being NULL.
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpAvailability: String?
        if (_stmt.isNull(_columnIndexOfAvailability)) {
          _tmpAvailability = null
        } else {
          _tmpAvailability = _stmt.getText(_columnIndexOfAvailability)
        }
        val _tmpEmail: String?
        if (_stmt.isNull(_columnIndexOfEmail)) {
          _tmpEmail = null
        } else {
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        }
        _result = ReportRoomEntity(id = _tmpId, availability = _tmpAvailability, email = _tmpEmail)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Clears the table inside a transaction; the single step executes the delete, and its boolean
   * result is ignored.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM reportRoomEntity"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    /**
     * Empty because each column maps straight to String, so no type converter is needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
