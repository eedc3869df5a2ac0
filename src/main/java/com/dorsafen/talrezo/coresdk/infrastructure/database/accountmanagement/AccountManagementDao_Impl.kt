/*
 * Implements the account management DAO on Room's connection API. Each insert runs an INSERT OR
 * REPLACE statement through an adapter that binds entity fields to positional parameters. The two
 * list fields of AccountProfilesSummaryEntity are turned into JSON text by type converters. Each
 * read returns a Flow that reruns its SELECT whenever its table changes, and it maps every row
 * back into an entity with the same converters. Writes run through performSuspending in a
 * transaction, and every prepared statement is closed in a finally block.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.model.AccountProfilesSummaryEntity
import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.model.AccountSummaryEntity
import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.model.ProfileSummaryEntity
import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.model.ServiceAdhesionEntity
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.ProfileSummaryTypeConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.ServiceAdhesionTypeConverter
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("ktlint:standard:class-signature", "ktlint:standard:backing-property-naming")
internal class AccountManagementDao_Impl(
  __db: RoomDatabase,
) : AccountManagementDao {
  private val __db: RoomDatabase

  /**
   * The converter is fetched from the database on first use, not at construction. checkNotNull
   * throws IllegalStateException if the database has no instance of this converter registered.
   */
  private val profileSummaryTypeConverter: ProfileSummaryTypeConverter by lazy {
    checkNotNull(this.__db.getTypeConverter(ProfileSummaryTypeConverter::class))
  }

  private val serviceAdhesionTypeConverter: ServiceAdhesionTypeConverter by lazy {
    checkNotNull(this.__db.getTypeConverter(ServiceAdhesionTypeConverter::class))
  }

  private val __insertAdapterOfAccountSummaryEntity: EntityInsertAdapter<AccountSummaryEntity>

  private val __insertAdapterOfAccountProfilesSummaryEntity:
      EntityInsertAdapter<AccountProfilesSummaryEntity>

  /**
   * __db must be assigned first, because the adapter objects capture this instance and their bind
   * methods reach the lazy converters, which read __db.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfAccountSummaryEntity = object :
        EntityInsertAdapter<AccountSummaryEntity>() {
      // The columns are listed in the same order as bind indexes 1 to 5 below, and SQLite
      // parameters are 1-based.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `AccountSummary` (`email`,`accountType`,`name`,`phoneNumber`,`tin`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AccountSummaryEntity) {
        statement.bindText(1, entity.email)
        statement.bindText(2, entity.accountType)
        statement.bindText(3, entity.name)
        // Nullable fields are bound as SQL NULL when absent, because bindText takes only a
        // non-null String. For example, a summary with no phone number stores NULL in column 4.
        val _tmpPhoneNumber: String? = entity.phoneNumber
        if (_tmpPhoneNumber == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPhoneNumber)
        }
        val _tmpTin: String? = entity.tin
        if (_tmpTin == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTin)
        }
      }
    }
    this.__insertAdapterOfAccountProfilesSummaryEntity = object :
        EntityInsertAdapter<AccountProfilesSummaryEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `AccountProfilesSummary` (`id`,`profileSummaries`,`serviceAdhesion`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AccountProfilesSummaryEntity) {
        // The Int id is widened to Long because SQLite integers are bound as 64-bit values, so id
        // 7 is stored as 7.
        statement.bindLong(1, entity.id.toLong())
        val _tmpProfileSummaries: List<ProfileSummaryEntity>? = entity.profileSummaries
        // Each list is stored as one JSON text column. When the converter returns null, the column
        // is bound as NULL instead.
        val _tmp: String? = profileSummaryTypeConverter.convertToJson(_tmpProfileSummaries)
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
        val _tmpServiceAdhesion: List<ServiceAdhesionEntity>? = entity.serviceAdhesion
        val _tmp_1: String? = serviceAdhesionTypeConverter.convertToJson(_tmpServiceAdhesion)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_1)
        }
      }
    }
  }

  /**
   * Runs on a writable connection (isReadOnly false) inside a transaction (inTransaction true),
   * suspending the caller until the insert completes.
   */
  public override suspend fun insertAccountSummary(accountSummary: AccountSummaryEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAccountSummaryEntity.insert(_connection, accountSummary)
  }

  public override suspend
      fun insertAccountProfilesSummary(accountProfilesSummary: AccountProfilesSummaryEntity): Unit
      = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfAccountProfilesSummaryEntity.insert(_connection, accountProfilesSummary)
  }

  public override fun getAccountSummary(): Flow<List<AccountSummaryEntity>> {
    val _sql: String = "SELECT * FROM AccountSummary"
    // The table array tells Room which table to watch. Any write to AccountSummary makes the flow
    // run this block again and emit a fresh list, and an empty table emits an empty list.
    return createFlow(__db, false, arrayOf("AccountSummary")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are resolved by column name rather than by position, so the mapping does not
        // depend on column order. A missing column throws.
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfAccountType: Int = getColumnIndexOrThrow(_stmt, "accountType")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPhoneNumber: Int = getColumnIndexOrThrow(_stmt, "phoneNumber")
        val _columnIndexOfTin: Int = getColumnIndexOrThrow(_stmt, "tin")
        val _result: MutableList<AccountSummaryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AccountSummaryEntity
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpAccountType: String
          _tmpAccountType = _stmt.getText(_columnIndexOfAccountType)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPhoneNumber: String?
          if (_stmt.isNull(_columnIndexOfPhoneNumber)) {
            _tmpPhoneNumber = null
          } else {
            _tmpPhoneNumber = _stmt.getText(_columnIndexOfPhoneNumber)
          }
          val _tmpTin: String?
          if (_stmt.isNull(_columnIndexOfTin)) {
            _tmpTin = null
          } else {
            _tmpTin = _stmt.getText(_columnIndexOfTin)
          }
          // The arguments are positional and must match the constructor order: email, accountType,
          // name, phoneNumber, tin.
          _item = AccountSummaryEntity(_tmpEmail,_tmpAccountType,_tmpName,_tmpPhoneNumber,_tmpTin)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or row mapping
        // throws.
        _stmt.close()
      }
    }
  }

  public override fun getAccountProfilesSummary(): Flow<List<AccountProfilesSummaryEntity>> {
    val _sql: String = "SELECT * FROM AccountProfilesSummary"
    return createFlow(__db, false, arrayOf("AccountProfilesSummary")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProfileSummaries: Int = getColumnIndexOrThrow(_stmt, "profileSummaries")
        val _columnIndexOfServiceAdhesion: Int = getColumnIndexOrThrow(_stmt, "serviceAdhesion")
        val _result: MutableList<AccountProfilesSummaryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: AccountProfilesSummaryEntity
          val _tmpId: Int
          // The id is read back as a Long and narrowed to Int, mirroring the widening done on
          // insert.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfProfileSummaries)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfProfileSummaries)
          }
          // A NULL column value is handed to the converter as null, and the converter decides what
          // that becomes.
          val _tmpProfileSummaries: List<ProfileSummaryEntity>? =
              profileSummaryTypeConverter.jsonToEntity(_tmp)
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfServiceAdhesion)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfServiceAdhesion)
          }
          val _tmpServiceAdhesion: List<ServiceAdhesionEntity>? =
              serviceAdhesionTypeConverter.jsonToEntity(_tmp_1)
          _item = AccountProfilesSummaryEntity(_tmpId,_tmpProfileSummaries,_tmpServiceAdhesion)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A DELETE with no WHERE clause removes every row, and on an empty table it changes nothing.
   * Because it writes AccountSummary, open getAccountSummary flows re-query and emit.
   */
  public override suspend fun deleteAccountSummary(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM AccountSummary"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // A single step executes the statement. A DELETE yields no rows, so the return value is not
      // used.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun deleteAccountProfilesSummary(): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM AccountProfilesSummary"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Names the two converter classes this DAO fetches with getTypeConverter, so the database can
     * be told which converters it must supply.
     */
    public fun getRequiredConverters(): List<KClass<*>> = listOf(ProfileSummaryTypeConverter::class,
        ServiceAdhesionTypeConverter::class)
  }
}
