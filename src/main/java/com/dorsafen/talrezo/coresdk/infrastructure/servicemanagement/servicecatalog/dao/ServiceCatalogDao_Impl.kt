/*
 * Implements ServiceCatalogDao on a RoomDatabase by preparing and binding SQLite statements
 * directly. Writes go through an insert adapter that binds three columns and turns
 * availableProfiles into text with AvailableProfileModelTypeConverter. Reads run the SELECT inside
 * createFlow, which watches the DigitalServiceEntity table, and turn that text back into models.
 * The converter is fetched from the database on first use, so it must be registered there, or the
 * first bind or read fails with "Required value was null."
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.AvailableProfileModelTypeConverter
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.entity.DigitalServiceEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName", "RemoveRedundantQualifierName")
internal class ServiceCatalogDao_Impl(
  __db: RoomDatabase,
) : ServiceCatalogDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfDigitalServiceEntity: EntityInsertAdapter<DigitalServiceEntity>

  /**
   * Lazy means the database lookup happens once and is then reused by both bind and the read loop.
   */
  private val __availableProfileModelTypeConverter: Lazy<AvailableProfileModelTypeConverter> = lazy {
      __db.getTypeConverter<AvailableProfileModelTypeConverter>(AvailableProfileModelTypeConverter::class)
          ?: error("Required value was null.")
  }

  init {
    this.__db = __db
    this.__insertAdapterOfDigitalServiceEntity = object : EntityInsertAdapter<DigitalServiceEntity>()
        {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `DigitalServiceEntity` (`serviceTypeId`,`availableProfiles`,`name`) VALUES (?,?,?)"

      // The bind indexes must follow the column order in createQuery: 1 is serviceTypeId, 2 is
      // availableProfiles and 3 is name.
      protected override fun bind(statement: SQLiteStatement, entity: DigitalServiceEntity) {
        // SQLite binds integers as long, so the Int id is widened here and narrowed back on read.
        statement.bindLong(1, entity.serviceTypeId.toLong())
        val availableProfiles: List<AvailableProfileModel>? = entity.availableProfiles
        val _tmp: String? = __availableProfileModelTypeConverter().convertECActivityStepToJson(availableProfiles)
        // When the converter returns null, the column is stored as SQL NULL rather than as text.
        if (_tmp == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmp)
        }
        statement.bindText(3, entity.name)
      }
    }
  }

  public override suspend fun
      /**
       * In performSuspending the flags mean not read-only and in a transaction, so all vararg
       * entities are written in one transaction.
       */
      setDigitalServices(vararg services: DigitalServiceEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfDigitalServiceEntity.insert(_connection, services)
  }

  public override fun getDigitalServices(): Flow<List<DigitalServiceEntity>> {
    val _sql: String = "SELECT * FROM DigitalServiceEntity"
    // The false argument runs the query outside a transaction. The array lists the tables whose
    // changes re-run this block and emit a new list.
    return createFlow(__db, false, arrayOf("DigitalServiceEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name on each run, and the lookup throws if the table lacks any
        // of them.
        val _columnIndexOfServiceTypeId: Int = getColumnIndexOrThrow(_stmt, "serviceTypeId")
        val _columnIndexOfAvailableProfiles: Int = getColumnIndexOrThrow(_stmt,
            "availableProfiles")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _result: MutableList<DigitalServiceEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DigitalServiceEntity
          val _tmpServiceTypeId: Int
          _tmpServiceTypeId = _stmt.getLong(_columnIndexOfServiceTypeId).toInt()
          val _tmpAvailableProfiles: List<AvailableProfileModel>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfAvailableProfiles)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfAvailableProfiles)
          }
          _tmpAvailableProfiles = __availableProfileModelTypeConverter().jsonToECActivityStepConverter(_tmp)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          // Arguments are positional, in the order serviceTypeId, availableProfiles, name.
          _item = DigitalServiceEntity(_tmpServiceTypeId,_tmpAvailableProfiles,_tmpName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This uses the same write-transaction flags as setDigitalServices.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection
      ->
    val _sql: String = "DELETE FROM DigitalServiceEntity"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  private fun __availableProfileModelTypeConverter(): AvailableProfileModelTypeConverter =
      __availableProfileModelTypeConverter.value

  /**
   * This lists the converter classes the database must supply for this DAO to work.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> =
        listOf(AvailableProfileModelTypeConverter::class)
  }
}
