/*
 * Persists terms rows holding a usage URL and a privacy URL in one SQLite table through the given
 * RoomDatabase. An insert adapter built once in the constructor serves every insert, while get and
 * deleteAll prepare fresh statements on each call. All three methods suspend and go through
 * performSuspending, which picks the connection mode and transaction per call.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.TermsRoomEntity
import kotlin.reflect.KClass

@Suppress(
    "ClassName",
    "RedundantSuppression",
    "LocalVariableName",
)
public class TermsDao_Impl(
    __db: RoomDatabase,
) : TermsDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfTermsRoomEntity: EntityInsertAdapter<TermsRoomEntity>
  init {
    this.__db = __db
    // REPLACE on conflict lets a second insert that clashes on a unique or primary key overwrite
    // the stored row rather than throw.
    this.__insertAdapterOfTermsRoomEntity = object : EntityInsertAdapter<TermsRoomEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `TermsRoomEntity` (`id`,`usageUrl`,`privacyUrl`) VALUES (?,?,?)"

      // Positions follow the column list; given usageUrl "u" and privacyUrl null, slot 2 gets "u"
      // and slot 3 gets NULL, and get turns that NULL back into null.
      protected override fun bind(statement: SQLiteStatement, entity: TermsRoomEntity) {
        statement.bindText(1, entity.id)
        val _tmpUsageUrl: String? = entity.usageUrl
        if (_tmpUsageUrl == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpUsageUrl)
        }
        val _tmpPrivacyUrl: String? = entity.privacyUrl
        if (_tmpPrivacyUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpPrivacyUrl)
        }
      }
    }
  }

  /**
   * Writable connection, wrapped in a transaction.
   */
  public override suspend fun insert(termsRoomEntity: TermsRoomEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTermsRoomEntity.insert(_connection, termsRoomEntity)
  }

  /**
   * Read-only with no transaction; the lower-case table name resolves to the same table because
   * SQLite compares table names case-insensitively.
   */
  public override suspend fun get(id: String): TermsRoomEntity? = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM termsroomentity WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      // Looking up indexes by name keeps reads correct even if column order changes; a missing
      // column throws here.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfUsageUrl: Int = getColumnIndexOrThrow(_stmt, "usageUrl")
      val _columnIndexOfPrivacyUrl: Int = getColumnIndexOrThrow(_stmt, "privacyUrl")
      val _result: TermsRoomEntity?
      if (_stmt.step()) {
        val _tmpId: String
        // Read with no null check, so a NULL id in storage is not handled here.
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpUsageUrl: String?
        if (_stmt.isNull(_columnIndexOfUsageUrl)) {
          _tmpUsageUrl = null
        } else {
          _tmpUsageUrl = _stmt.getText(_columnIndexOfUsageUrl)
        }
        val _tmpPrivacyUrl: String?
        if (_stmt.isNull(_columnIndexOfPrivacyUrl)) {
          _tmpPrivacyUrl = null
        } else {
          _tmpPrivacyUrl = _stmt.getText(_columnIndexOfPrivacyUrl)
        }
        _result = TermsRoomEntity(id = _tmpId, usageUrl = _tmpUsageUrl, privacyUrl = _tmpPrivacyUrl)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * One step runs the delete inside a transaction; its return value is discarded.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM termsroomentity"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    /**
     * Returns an empty list, since all fields are plain strings and need no converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
