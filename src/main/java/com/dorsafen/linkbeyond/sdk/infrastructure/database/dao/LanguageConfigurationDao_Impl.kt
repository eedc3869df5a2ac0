/*
 * Stores and reads one language configuration row per id in SQLite, turning its three language
 * lists into text on the way in and back into lists on the way out. The insert adapter, built once
 * in init, binds the four columns and runs an INSERT OR REPLACE, so saving a row that conflicts
 * with an existing one overwrites it. get runs a read-only query and rebuilds the entity from the
 * first matching row, and deleteAll empties the table inside a write transaction. One list
 * converter field serves both binding and reading, so the text format written is the one read
 * back.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dorsafen.linkbeyond.sdk.infrastructure.database.converters.LanguageRoomEntityListTypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.language.LanguageConfigurationRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.language.LanguageRoomEntity
import kotlin.reflect.KClass

@Suppress(
  "UNCHECKED_CAST",
  "LocalVariableName",
  "REDUNDANT_PROJECTION",
  "RemoveRedundantQualifierName",
  "UNUSED_ANONYMOUS_PARAMETER"
)
public class LanguageConfigurationDao_Impl(
  __db: RoomDatabase,
) : LanguageConfigurationDao {
  /**
   * Database that every method runs against; assigned only in init.
   */
  private val __db: RoomDatabase

  /**
   * Reused for every insert; its SQL and binding logic are fixed when init builds it.
   */
  private val __insertAdapterOfLanguageConfigurationRoomEntity: EntityInsertAdapter<LanguageConfigurationRoomEntity>

  private val languageRoomEntityListTypeConverter: LanguageRoomEntityListTypeConverter =
      LanguageRoomEntityListTypeConverter()

  init {
    this.__db = __db
    this.__insertAdapterOfLanguageConfigurationRoomEntity = object :
        EntityInsertAdapter<LanguageConfigurationRoomEntity>() {
      // The column order here fixes the bind positions below: id is 1, labelLanguageList 2,
      // contentLanguageList 3, voiceLanguageList 4.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `LanguageConfigurationRoomEntity` (`id`,`labelLanguageList`,`contentLanguageList`,`voiceLanguageList`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: LanguageConfigurationRoomEntity) {
        statement.bindText(1, entity.id)
        // When the converter returns null for a list, that column is stored as SQL NULL instead of
        // text.
        val _tmpLabelLanguageList: String? =
            languageRoomEntityListTypeConverter.convertFrom(entity.labelLanguageList)
        if (_tmpLabelLanguageList == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpLabelLanguageList)
        }
        val _tmpContentLanguageList: String? =
            languageRoomEntityListTypeConverter.convertFrom(entity.contentLanguageList)
        if (_tmpContentLanguageList == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpContentLanguageList)
        }
        val _tmpVoiceLanguageList: String? =
            languageRoomEntityListTypeConverter.convertFrom(entity.voiceLanguageList)
        if (_tmpVoiceLanguageList == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpVoiceLanguageList)
        }
      }
    }
  }

  public override suspend
      /**
       * The flags false and true mark a write run inside a transaction, so the replace either
       * applies fully or not at all.
       */
      fun insert(languageConfigurationRoomEntity: LanguageConfigurationRoomEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLanguageConfigurationRoomEntity.insert(_connection,
        languageConfigurationRoomEntity)
  }

  public override suspend fun get(id: String): LanguageConfigurationRoomEntity? {
    // The table name differs in case from the insert SQL. SQLite table names are case-insensitive,
    // so both statements reach the same table.
    val _sql: String = "SELECT * FROM languageConfigurationRoomEntity WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Column positions are looked up by name before stepping, so the order of SELECT * does
        // not matter. A missing column throws here.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLabelLanguageList: Int = getColumnIndexOrThrow(_stmt,
            "labelLanguageList")
        val _columnIndexOfContentLanguageList: Int = getColumnIndexOrThrow(_stmt,
            "contentLanguageList")
        val _columnIndexOfVoiceLanguageList: Int = getColumnIndexOrThrow(_stmt,
            "voiceLanguageList")
        val _result: LanguageConfigurationRoomEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpLabelLanguageList: List<LanguageRoomEntity>
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLabelLanguageList)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLabelLanguageList)
          }
          // A NULL column reaches the converter as null. If the converter then returns null,
          // error() throws IllegalStateException and get fails instead of returning an entity with
          // a missing list.
          val _tmp_1: List<LanguageRoomEntity>? = languageRoomEntityListTypeConverter.convertTo(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.dorsafen.linkbeyond.sdk.infrastructure.database.model.language.LanguageRoomEntity>', but it was NULL.")
          } else {
            _tmpLabelLanguageList = _tmp_1
          }
          val _tmpContentLanguageList: List<LanguageRoomEntity>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfContentLanguageList)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfContentLanguageList)
          }
          val _tmp_3: List<LanguageRoomEntity>? = languageRoomEntityListTypeConverter.convertTo(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.dorsafen.linkbeyond.sdk.infrastructure.database.model.language.LanguageRoomEntity>', but it was NULL.")
          } else {
            _tmpContentLanguageList = _tmp_3
          }
          val _tmpVoiceLanguageList: List<LanguageRoomEntity>
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfVoiceLanguageList)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfVoiceLanguageList)
          }
          val _tmp_5: List<LanguageRoomEntity>? = languageRoomEntityListTypeConverter.convertTo(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<com.dorsafen.linkbeyond.sdk.infrastructure.database.model.language.LanguageRoomEntity>', but it was NULL.")
          } else {
            _tmpVoiceLanguageList = _tmp_5
          }
          _result =
              LanguageConfigurationRoomEntity(_tmpId,_tmpLabelLanguageList,_tmpContentLanguageList,_tmpVoiceLanguageList)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or error() throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM languageConfigurationRoomEntity"
    // A single step() runs the DELETE. On an empty table it removes nothing and still completes
    // normally.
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
     * Reports no converter classes because the list converter this class uses is created in its
     * own field.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
