/*
 * Backs TutorialDao with SQL on the tutorial table. insert binds an entity's four fields into an
 * insert-or-replace statement, get reads one row back into an entity, and deleteAll empties the
 * table. The list of screens is stored as text and passes through the shared converter when
 * written and when read. Each method runs its statement inside performSuspending on the database
 * given to the constructor: reads are marked read-only, and writes run inside a transaction.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dorsafen.linkbeyond.sdk.infrastructure.database.converters.ScreenRoomEntityListTypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ScreenRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.TutorialRoomEntity
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TutorialDao_Impl(
  __db: RoomDatabase,
) : TutorialDao {
  private val __db: RoomDatabase

  /**
   * One converter instance works in both directions: convertFrom turns the screen list into the
   * text stored in screenList, and convertTo turns that text back into a list.
   */
  private val __screenRoomEntityListTypeConverter: ScreenRoomEntityListTypeConverter =
      ScreenRoomEntityListTypeConverter()

  private val __insertAdapterOfTutorialRoomEntity: EntityInsertAdapter<TutorialRoomEntity>

  init {
    this.__db = __db
    // Built once in init and reused for every insert. Placeholders are bound by position, so
    // indexes 1 to 4 must follow the column order given in createQuery.
    this.__insertAdapterOfTutorialRoomEntity = object : EntityInsertAdapter<TutorialRoomEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `TutorialRoomEntity` (`id`,`screenList`,`skipButton`,`closeButton`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TutorialRoomEntity) {
        statement.bindText(1, entity.id)
        val _tmp: List<ScreenRoomEntity>? = entity.screenList
        val _tmp_1: String? = __screenRoomEntityListTypeConverter.convertFrom(_tmp)
        // A null from the converter is stored as SQL NULL instead of as text.
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp_1)
        }
        statement.bindText(3, entity.skipButton)
        statement.bindText(4, entity.closeButton)
      }
    }
  }

  /**
   * Runs as a write inside a transaction. A row whose key clashes with the new entity is replaced,
   * not rejected.
   */
  public override suspend fun insert(tutorialRoomEntity: TutorialRoomEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTutorialRoomEntity.insert(_connection, tutorialRoomEntity)
  }

  public override suspend fun get(id: String): TutorialRoomEntity? {
    // SQLite matches table names without regard to case, so this lowercase name reaches the same
    // table the insert writes to.
    val _sql: String = "SELECT * FROM tutorialRoomEntity WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Column positions are looked up by name in the result and count from 0, unlike the bind
        // index above, which counts from 1. A column missing from the table makes this throw
        // before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfScreenList: Int = getColumnIndexOrThrow(_stmt, "screenList")
        val _columnIndexOfSkipButton: Int = getColumnIndexOrThrow(_stmt, "skipButton")
        val _columnIndexOfCloseButton: Int = getColumnIndexOrThrow(_stmt, "closeButton")
        // Only the first row that step() yields becomes an entity. With no match, step() returns
        // false and the method returns null.
        val _result: TutorialRoomEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpScreenList: List<ScreenRoomEntity>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfScreenList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfScreenList)
          }
          _tmpScreenList = __screenRoomEntityListTypeConverter.convertTo(_tmp)
          val _tmpSkipButton: String
          _tmpSkipButton = _stmt.getText(_columnIndexOfSkipButton)
          val _tmpCloseButton: String
          _tmpCloseButton = _stmt.getText(_columnIndexOfCloseButton)
          _result = TutorialRoomEntity(_tmpId,_tmpScreenList,_tmpSkipButton,_tmpCloseButton)
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement whether the read succeeds or throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM tutorialRoomEntity"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step() runs the DELETE, and there is no result row to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns no classes, since the converter is created directly as a field.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
