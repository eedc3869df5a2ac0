/*
 * Implements the merchant DAO on a Room database: merchants are written with INSERT OR REPLACE,
 * deleted by id, and read back either one by id or all at once. The insert and delete adapters are
 * built once in init and reused for every call. Each operation runs through performSuspending on
 * the shared database, with writes inside a transaction and reads as read-only calls. Both read
 * methods map a row the same way, rebuilding the embedded contact from the four contact_ columns
 * and returning no contact for a merchant that has none.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.merchant.ContactRoomEntity
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.merchant.MerchantRoomEntity
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MerchantDao_Impl(
  __db: RoomDatabase,
) : MerchantDao {
  /**
   * All adapters and queries get their connections from this database through performSuspending.
   */
  private val __db: RoomDatabase

  /**
   * Created once in init and reused; it binds one MerchantRoomEntity into all eleven columns of
   * the INSERT.
   */
  private val __insertAdapterOfMerchantRoomEntity: EntityInsertAdapter<MerchantRoomEntity>

  /**
   * Binds only the id, so delete removes the stored row with that id, whatever the entity's other
   * fields hold.
   */
  private val __deleteAdapterOfMerchantRoomEntity: EntityDeleteOrUpdateAdapter<MerchantRoomEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfMerchantRoomEntity = object : EntityInsertAdapter<MerchantRoomEntity>() {
      // With OR REPLACE, an insert that clashes with a unique constraint removes the old row and
      // writes the new one instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `MerchantRoomEntity` (`id`,`name`,`url`,`description`,`logoHome`,`logoSquare`,`motherApp`,`contact_phone`,`contact_email`,`contact_assistancePhone`,`contact_description`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      // The embedded contact fills the four contact_ columns; a null contact leaves them NULL.
      protected override fun bind(statement: SQLiteStatement, entity: MerchantRoomEntity) {
        // Placeholder numbers must match the column list in the query: id is 1, name to motherApp
        // are 2 to 7, and contact is 8 to 11. The id is bound without a null check, because
        // bindText takes non-null text.
        statement.bindText(1, entity.id)
        val _tmpName: String? = entity.name
        // Each nullable field binds SQL NULL rather than text, so a null name here reads back as
        // null in get and getAll.
        if (_tmpName == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpName)
        }
        val _tmpUrl: String? = entity.url
        if (_tmpUrl == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpUrl)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDescription)
        }
        val _tmpLogoHome: String? = entity.logoHome
        if (_tmpLogoHome == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpLogoHome)
        }
        val _tmpLogoSquare: String? = entity.logoSquare
        if (_tmpLogoSquare == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpLogoSquare)
        }
        val _tmpMotherApp: String? = entity.motherApp
        if (_tmpMotherApp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpMotherApp)
        }
        val _tmpContact: ContactRoomEntity? = entity.contact
        // A present contact binds all four parts with bindText, which takes non-null text. An
        // absent contact writes NULL to all four columns, which is what the read methods treat as
        // no contact.
        if (_tmpContact != null) {
          statement.bindText(8, _tmpContact.phone)
          statement.bindText(9, _tmpContact.email)
          statement.bindText(10, _tmpContact.assistancePhone)
          statement.bindText(11, _tmpContact.description)
        } else {
          statement.bindNull(8)
          statement.bindNull(9)
          statement.bindNull(10)
          statement.bindNull(11)
        }
      }
    }
    this.__deleteAdapterOfMerchantRoomEntity = object : EntityDeleteOrUpdateAdapter<MerchantRoomEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `MerchantRoomEntity` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: MerchantRoomEntity) {
        statement.bindText(1, entity.id)
      }
    }
  }

  /**
   * Runs as a write transaction; storing a merchant whose id is already saved replaces that row
   * through the OR REPLACE query.
   */
  public override suspend fun insert(merchant: MerchantRoomEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMerchantRoomEntity.insert(_connection, merchant)
  }

  /**
   * handle runs the DELETE for this entity's id inside a write transaction; if no row has that id,
   * nothing is removed.
   */
  public override suspend fun delete(merchant: MerchantRoomEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfMerchantRoomEntity.handle(_connection, merchant)
  }

  /**
   * Looks at the first result row only: a match is mapped to an entity, and no match returns null.
   */
  public override suspend fun get(merchantId: String): MerchantRoomEntity? {
    val _sql: String = "SELECT * FROM MerchantRoomEntity WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The statement is closed in finally, so it is released even when a column lookup or a read
      // throws.
      try {
        // Argument numbering starts at 1, matching the single ? in the query.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, merchantId)
        // Column positions are looked up by name before stepping; getColumnIndexOrThrow throws if
        // the query result has no column of that name.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfLogoHome: Int = getColumnIndexOrThrow(_stmt, "logoHome")
        val _columnIndexOfLogoSquare: Int = getColumnIndexOrThrow(_stmt, "logoSquare")
        val _columnIndexOfMotherApp: Int = getColumnIndexOrThrow(_stmt, "motherApp")
        val _columnIndexOfContactPhone: Int = getColumnIndexOrThrow(_stmt, "contact_phone")
        val _columnIndexOfContactEmail: Int = getColumnIndexOrThrow(_stmt, "contact_email")
        val _columnIndexOfContactAssistancePhone: Int = getColumnIndexOrThrow(_stmt, "contact_assistancePhone")
        val _columnIndexOfContactDescription: Int = getColumnIndexOrThrow(_stmt, "contact_description")
        val _result: MerchantRoomEntity?
        if (_stmt.step()) {
          val _tmpId: String
          // id is read without a null check, since the entity takes it as non-null text.
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpLogoHome: String?
          if (_stmt.isNull(_columnIndexOfLogoHome)) {
            _tmpLogoHome = null
          } else {
            _tmpLogoHome = _stmt.getText(_columnIndexOfLogoHome)
          }
          val _tmpLogoSquare: String?
          if (_stmt.isNull(_columnIndexOfLogoSquare)) {
            _tmpLogoSquare = null
          } else {
            _tmpLogoSquare = _stmt.getText(_columnIndexOfLogoSquare)
          }
          val _tmpMotherApp: String?
          if (_stmt.isNull(_columnIndexOfMotherApp)) {
            _tmpMotherApp = null
          } else {
            _tmpMotherApp = _stmt.getText(_columnIndexOfMotherApp)
          }
          val _tmpContact: ContactRoomEntity?
          if (!(_stmt.isNull(_columnIndexOfContactPhone) && _stmt.isNull(_columnIndexOfContactEmail) && _stmt.isNull(_columnIndexOfContactAssistancePhone) && _stmt.isNull(_columnIndexOfContactDescription))) {
            val _tmpPhone: String
            _tmpPhone = _stmt.getText(_columnIndexOfContactPhone)
            val _tmpEmail: String
            _tmpEmail = _stmt.getText(_columnIndexOfContactEmail)
            val _tmpAssistancePhone: String
            _tmpAssistancePhone = _stmt.getText(_columnIndexOfContactAssistancePhone)
            val _tmpDescription_1: String
            _tmpDescription_1 = _stmt.getText(_columnIndexOfContactDescription)
            _tmpContact = ContactRoomEntity(_tmpPhone,_tmpEmail,_tmpAssistancePhone,_tmpDescription_1)
          } else {
            _tmpContact = null
          }
          // Arguments follow the entity's constructor order, where contact comes fourth before
          // description, not the table's column order; swapping them would put values in the wrong
          // fields.
          _result = MerchantRoomEntity(_tmpId,_tmpName,_tmpUrl,_tmpContact,_tmpDescription,_tmpLogoHome,_tmpLogoSquare,_tmpMotherApp)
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
   * Maps every row the same way get does; an empty table gives an empty list, never null.
   */
  public override suspend fun getAll(): List<MerchantRoomEntity> {
    val _sql: String = "SELECT * FROM MerchantRoomEntity"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfLogoHome: Int = getColumnIndexOrThrow(_stmt, "logoHome")
        val _columnIndexOfLogoSquare: Int = getColumnIndexOrThrow(_stmt, "logoSquare")
        val _columnIndexOfMotherApp: Int = getColumnIndexOrThrow(_stmt, "motherApp")
        val _columnIndexOfContactPhone: Int = getColumnIndexOrThrow(_stmt, "contact_phone")
        val _columnIndexOfContactEmail: Int = getColumnIndexOrThrow(_stmt, "contact_email")
        val _columnIndexOfContactAssistancePhone: Int = getColumnIndexOrThrow(_stmt, "contact_assistancePhone")
        val _columnIndexOfContactDescription: Int = getColumnIndexOrThrow(_stmt, "contact_description")
        // Rows are added in the order SQLite returns them; the query has no ORDER BY, so that
        // order is not guaranteed.
        val _result: MutableList<MerchantRoomEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: MerchantRoomEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpUrl: String?
          if (_stmt.isNull(_columnIndexOfUrl)) {
            _tmpUrl = null
          } else {
            _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpLogoHome: String?
          if (_stmt.isNull(_columnIndexOfLogoHome)) {
            _tmpLogoHome = null
          } else {
            _tmpLogoHome = _stmt.getText(_columnIndexOfLogoHome)
          }
          val _tmpLogoSquare: String?
          if (_stmt.isNull(_columnIndexOfLogoSquare)) {
            _tmpLogoSquare = null
          } else {
            _tmpLogoSquare = _stmt.getText(_columnIndexOfLogoSquare)
          }
          val _tmpMotherApp: String?
          if (_stmt.isNull(_columnIndexOfMotherApp)) {
            _tmpMotherApp = null
          } else {
            _tmpMotherApp = _stmt.getText(_columnIndexOfMotherApp)
          }
          val _tmpContact: ContactRoomEntity?
          if (!(_stmt.isNull(_columnIndexOfContactPhone) && _stmt.isNull(_columnIndexOfContactEmail) && _stmt.isNull(_columnIndexOfContactAssistancePhone) && _stmt.isNull(_columnIndexOfContactDescription))) {
            val _tmpPhone: String
            _tmpPhone = _stmt.getText(_columnIndexOfContactPhone)
            val _tmpEmail: String
            _tmpEmail = _stmt.getText(_columnIndexOfContactEmail)
            val _tmpAssistancePhone: String
            _tmpAssistancePhone = _stmt.getText(_columnIndexOfContactAssistancePhone)
            val _tmpDescription_1: String
            _tmpDescription_1 = _stmt.getText(_columnIndexOfContactDescription)
            _tmpContact = ContactRoomEntity(_tmpPhone,_tmpEmail,_tmpAssistancePhone,_tmpDescription_1)
          } else {
            _tmpContact = null
          }
          // Constructor order again places contact before description.
          _item = MerchantRoomEntity(_tmpId,_tmpName,_tmpUrl,_tmpContact,_tmpDescription,_tmpLogoHome,_tmpLogoSquare,_tmpMotherApp)
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        // Closed in finally as in get, even if mapping a row throws.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list because every column is plain text, with the contact flattened into
     * its own columns, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
