/*
 * Reads and writes five lookup tables (Category, ServiceType, ServiceTypeInformation,
 * ModalityType, VehicleClasses) of a Room database, and turns entity objects into rows and rows
 * back into entity objects. Each entity type has one EntityInsertAdapter, built once in init, that
 * pairs an INSERT OR REPLACE statement with a bind method; the insert methods run that adapter
 * inside a suspending write transaction. The read methods wrap a SELECT in createFlow, map every
 * row by column name into an entity and run again whenever their table is written. Only the
 * ServiceTypeInformation items column passes through InformationItemConverter, which the database
 * must provide before that column is first bound or read. The delete methods each empty one whole
 * table in a separate transaction.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.InformationItemModel
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.InformationItemConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.CategoryEntity
import com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.ModalityTypeEntity
import com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.ServiceTypeAdditionalInformationEntity
import com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.ServiceTypeEntity
import com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model.VehicleClassEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Suppresses every warning in the class, so the repeated nullable temporaries and positional
 * bindings below produce no diagnostics.
 */
@Suppress("ALL")
public class LookupCatalogDao_Impl(
    __db: RoomDatabase
) : LookupCatalogDao {
  /**
   * This database handle is used for every write transaction and every Flow, and for the converter
   * lookup. It has no initializer, so init must assign it exactly once.
   */
  private val __db: RoomDatabase

  /**
   * The converter is resolved from the database's registered type converters on first access, not
   * at construction. That first access happens only when a ServiceTypeInformation row is bound or
   * decoded. checkNotNull throws IllegalStateException at that point if the database has no
   * InformationItemConverter. The default lazy mode is synchronized, so concurrent first uses get
   * the same instance.
   */
  private val __informationItemConverter: InformationItemConverter by lazy {
    checkNotNull(this.__db.getTypeConverter(InformationItemConverter::class))
  }

  /**
   * Each adapter field holds an object built once in init and reused by every call of its insert
   * method. Its statement text and the order of its bind calls must stay in step with each other.
   */
  private val __insertAdapterOfCategoryEntity: EntityInsertAdapter<CategoryEntity>

  private val __insertAdapterOfServiceTypeEntity: EntityInsertAdapter<ServiceTypeEntity>

  /**
   * This is the only adapter whose bind method depends on another member of the class, the lazily
   * resolved converter.
   */
  private val __insertAdapterOfServiceTypeAdditionalInformationEntity:
      EntityInsertAdapter<ServiceTypeAdditionalInformationEntity>

  private val __insertAdapterOfModalityTypeEntity: EntityInsertAdapter<ModalityTypeEntity>

  private val __insertAdapterOfVehicleClassEntity: EntityInsertAdapter<VehicleClassEntity>

  /**
   * Every bind method below numbers its parameters from 1, in the order of the column list in that
   * adapter's INSERT text. Shifting one column without the others silently writes values into the
   * wrong columns.
   */
  init {
    this.__db = __db
    // With INSERT OR REPLACE, a row whose key collides with a stored row replaces that row instead
    // of failing. Inserting a category with id 3 twice therefore leaves one row holding the second
    // values.
    this.__insertAdapterOfCategoryEntity = object : EntityInsertAdapter<CategoryEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Category` (`id`,`name`,`order`,`primaryColor`,`secondaryColor`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: CategoryEntity) {
        // id and order are nullable Ints, so each is bound either as NULL or widened to Long.
        // SQLite integers are 64-bit, so any Int fits without loss.
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        // name, primaryColor and secondaryColor are non-null fields, so they are bound directly as
        // text with no null branch.
        statement.bindText(2, entity.name)
        val _tmpOrder: Int? = entity.order
        if (_tmpOrder == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpOrder.toLong())
        }
        statement.bindText(4, entity.primaryColor)
        statement.bindText(5, entity.secondaryColor)
      }
    }
    // This statement has nine columns and nine placeholders. Here id is a non-null Int bound
    // straight away, unlike the nullable category id.
    this.__insertAdapterOfServiceTypeEntity = object : EntityInsertAdapter<ServiceTypeEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ServiceType` (`id`,`type`,`name`,`serviceCategory`,`isComplementary`,`categoryId`,`order`,`isSecondaryAccountShareable`,`paymentGroup`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ServiceTypeEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.type)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.serviceCategory)
        // A nullable Boolean becomes 1 for true, 0 for false and NULL for null, so all three
        // states survive the round trip through getServiceTypes.
        val _tmpIsComplementary: Int? = entity.isComplementary?.let { if (it) 1 else 0 }
        if (_tmpIsComplementary == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpIsComplementary.toLong())
        }
        // categoryId is stored only as a number. Nothing in this adapter checks that a Category
        // row with that id exists.
        val _tmpCategoryId: Int? = entity.categoryId
        if (_tmpCategoryId == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpCategoryId.toLong())
        }
        val _tmpOrder: Int? = entity.order
        if (_tmpOrder == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpOrder.toLong())
        }
        // isSecondaryAccountShareable uses the same 1/0/NULL encoding as isComplementary, bound to
        // parameter 8.
        val _tmpIsSecondaryAccountShareable: Int? = entity.isSecondaryAccountShareable?.let { if (it)
            1 else 0 }
        if (_tmpIsSecondaryAccountShareable == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpIsSecondaryAccountShareable.toLong())
        }
        // paymentGroup is the ninth and last parameter; it is widened to Long or bound as NULL
        // when absent.
        val _tmpPaymentGroup: Int? = entity.paymentGroup
        if (_tmpPaymentGroup == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpPaymentGroup.toLong())
        }
      }
    }
    // This statement has nineteen columns, and every one has a null branch in bind. Positions must
    // match the column list: for example, parameter 5 is informationItems and parameter 19 is
    // showInCatalog.
    this.__insertAdapterOfServiceTypeAdditionalInformationEntity = object :
        EntityInsertAdapter<ServiceTypeAdditionalInformationEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ServiceTypeInformation` (`id`,`lead`,`description`,`informationTitle`,`informationItems`,`informationItemsAdditionalDescription`,`toggleFavoriteEnabled`,`toggleFavoriteText`,`activationEnabled`,`activationUrl`,`activationText`,`activationLabel`,`accessEnabled`,`accessUrl`,`accessLabel`,`faqEnabled`,`faqUrl`,`showInMap`,`showInCatalog`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: ServiceTypeAdditionalInformationEntity) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        val _tmpLead: String? = entity.lead
        if (_tmpLead == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpLead)
        }
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
        val _tmpInformationTitle: String? = entity.informationTitle
        if (_tmpInformationTitle == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpInformationTitle)
        }
        // The item list, possibly null, goes through informationItemsToJson to become a single
        // String. This can be the first use of the lazy converter, so a database without that
        // converter fails the whole insert here.
        val _tmpInformationItems: List<InformationItemModel>? = entity.informationItems
        val _tmp: String? =
            this@LookupCatalogDao_Impl.__informationItemConverter.informationItemsToJson(_tmpInformationItems)
        // A null result from the converter is stored as NULL, not as text, so reading the row
        // hands the converter null again.
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmp)
        }
        val _tmpInformationItemsAdditionalDescription: String? =
            entity.informationItemsAdditionalDescription
        if (_tmpInformationItemsAdditionalDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpInformationItemsAdditionalDescription)
        }
        // All six flag columns of this entity (toggleFavoriteEnabled, activationEnabled,
        // accessEnabled, faqEnabled, showInMap, showInCatalog) use the same encoding: true is 1,
        // false is 0 and null is NULL.
        val _tmpToggleFavoriteEnabled: Int? = entity.toggleFavoriteEnabled?.let { if (it) 1 else 0 }
        if (_tmpToggleFavoriteEnabled == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpToggleFavoriteEnabled.toLong())
        }
        val _tmpToggleFavoriteText: String? = entity.toggleFavoriteText
        if (_tmpToggleFavoriteText == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpToggleFavoriteText)
        }
        val _tmpActivationEnabled: Int? = entity.activationEnabled?.let { if (it) 1 else 0 }
        if (_tmpActivationEnabled == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpActivationEnabled.toLong())
        }
        val _tmpActivationUrl: String? = entity.activationUrl
        if (_tmpActivationUrl == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpActivationUrl)
        }
        val _tmpActivationText: String? = entity.activationText
        if (_tmpActivationText == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpActivationText)
        }
        val _tmpActivationLabel: String? = entity.activationLabel
        if (_tmpActivationLabel == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpActivationLabel)
        }
        val _tmpAccessEnabled: Int? = entity.accessEnabled?.let { if (it) 1 else 0 }
        if (_tmpAccessEnabled == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpAccessEnabled.toLong())
        }
        val _tmpAccessUrl: String? = entity.accessUrl
        if (_tmpAccessUrl == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpAccessUrl)
        }
        val _tmpAccessLabel: String? = entity.accessLabel
        if (_tmpAccessLabel == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpAccessLabel)
        }
        val _tmpFaqEnabled: Int? = entity.faqEnabled?.let { if (it) 1 else 0 }
        if (_tmpFaqEnabled == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpFaqEnabled.toLong())
        }
        val _tmpFaqUrl: String? = entity.faqUrl
        if (_tmpFaqUrl == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpFaqUrl)
        }
        val _tmpShowInMap: Int? = entity.showInMap?.let { if (it) 1 else 0 }
        if (_tmpShowInMap == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpShowInMap.toLong())
        }
        // showInCatalog fills the last placeholder, 19. Adding a column means extending the INSERT
        // text, this bind sequence and the read mapping in getServiceTypeInformation together.
        val _tmpShowInCatalog: Int? = entity.showInCatalog?.let { if (it) 1 else 0 }
        if (_tmpShowInCatalog == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpShowInCatalog.toLong())
        }
      }
    }
    // Both ModalityType fields are non-null, so there are no null branches. A repeated id replaces
    // the stored description.
    this.__insertAdapterOfModalityTypeEntity = object : EntityInsertAdapter<ModalityTypeEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ModalityType` (`id`,`description`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ModalityTypeEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.description)
      }
    }
    // In VehicleClasses, id and title are always bound as given; only description may become NULL.
    this.__insertAdapterOfVehicleClassEntity = object : EntityInsertAdapter<VehicleClassEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `VehicleClasses` (`id`,`title`,`description`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: VehicleClassEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.title)
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDescription)
        }
      }
    }
  }

  /**
   * performSuspending with isReadOnly false and inTransaction true runs the insert on a writer
   * connection inside one transaction. If any bind or step throws, none of the given categories
   * are kept. The vararg arrives as an Array and is handed to the adapter unchanged.
   */
  public override suspend fun insertCategories(vararg categories: CategoryEntity): Unit {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfCategoryEntity.insert(_connection, categories)
    }
  }

  /**
   * The adapter writes elements one after another inside the transaction. If two service types in
   * one call share a key, the later element replaces the earlier one.
   */
  public override suspend fun insertServiceTypes(vararg serviceTypes: ServiceTypeEntity): Unit {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfServiceTypeEntity.insert(_connection, serviceTypes)
    }
  }

  /**
   * Every entity in locations is written through the information adapter. This is the only insert
   * that can trigger the converter lookup.
   */
  public override suspend fun insertServiceTypesInformation(vararg locations:
      ServiceTypeAdditionalInformationEntity): Unit {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfServiceTypeAdditionalInformationEntity.insert(_connection, locations)
    }
  }

  /**
   * Modality types are inserted in one write transaction. A failure rolls back every element of
   * the call.
   */
  public override suspend fun insertModalityTypes(vararg modalityTypes: ModalityTypeEntity): Unit {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfModalityTypeEntity.insert(_connection, modalityTypes)
    }
  }

  /**
   * Vehicle classes are inserted in one write transaction. Rows whose key matches a stored row
   * overwrite it.
   */
  public override suspend fun insertVehicleClasses(vararg vehicleClasses: VehicleClassEntity): Unit {
    performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfVehicleClassEntity.insert(_connection, vehicleClasses)
    }
  }

  /**
   * createFlow with inTransaction false runs the query block when the Flow is collected. It runs
   * again each time a write through this database invalidates the Category table, emitting a new
   * list every time. Nothing is queried until collection starts.
   */
  public override fun getCategories(): Flow<List<CategoryEntity>> {
    // The query has no ORDER BY, so rows come back in whatever order SQLite returns them. The
    // order column is read into each entity but is not used for sorting.
    val _sql: String = "SELECT * FROM Category"
    return createFlow(__db, false, arrayOf("Category")) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the prepared statement even when a column lookup or a read
      // throws, so the connection does not keep it open.
      try {
        // Column indexes are found by name instead of being assumed from position, because SELECT
        // * follows the table's own column order. A missing column throws here, before any row is
        // read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfPrimaryColor: Int = getColumnIndexOrThrow(_stmt, "primaryColor")
        val _columnIndexOfSecondaryColor: Int = getColumnIndexOrThrow(_stmt, "secondaryColor")
        val _result: MutableList<CategoryEntity> = mutableListOf()
        // step() returns true once per row and false after the last one, so an empty table yields
        // an empty list, never null.
        while (_stmt.step()) {
          val _item: CategoryEntity
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            // SQLite integers come back as Long and are narrowed with toInt(). A stored value
            // beyond the Int range wraps around: for example, 4294967297 reads as 1.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpOrder: Int?
          if (_stmt.isNull(_columnIndexOfOrder)) {
            _tmpOrder = null
          } else {
            _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          }
          val _tmpPrimaryColor: String
          _tmpPrimaryColor = _stmt.getText(_columnIndexOfPrimaryColor)
          val _tmpSecondaryColor: String
          _tmpSecondaryColor = _stmt.getText(_columnIndexOfSecondaryColor)
          _item =
              CategoryEntity(_tmpId,_tmpName,_tmpOrder,_tmpPrimaryColor,_tmpSecondaryColor)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This Flow watches only the ServiceType table. Changing Category does not re-emit service
   * types, even though each row carries a categoryId.
   */
  public override fun getServiceTypes(): Flow<List<ServiceTypeEntity>> {
    val _sql: String = "SELECT * FROM ServiceType"
    return createFlow(__db, false, arrayOf("ServiceType")) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfServiceCategory: Int = getColumnIndexOrThrow(_stmt, "serviceCategory")
        val _columnIndexOfIsComplementary: Int = getColumnIndexOrThrow(_stmt, "isComplementary")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfIsSecondaryAccountShareable: Int = getColumnIndexOrThrow(_stmt,
            "isSecondaryAccountShareable")
        val _columnIndexOfPaymentGroup: Int = getColumnIndexOrThrow(_stmt, "paymentGroup")
        val _result: MutableList<ServiceTypeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ServiceTypeEntity
          val _tmpId: Int
          // id is read without an isNull check, matching the non-null id the adapter always binds.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpServiceCategory: String
          _tmpServiceCategory = _stmt.getText(_columnIndexOfServiceCategory)
          val _tmpIsComplementary: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsComplementary)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsComplementary).toInt()
          }
          // Any nonzero stored value decodes as true: 1 gives true, 0 gives false, 2 also gives
          // true, and NULL stays null.
          _tmpIsComplementary = _tmp?.let { it != 0 }
          val _tmpCategoryId: Int?
          if (_stmt.isNull(_columnIndexOfCategoryId)) {
            _tmpCategoryId = null
          } else {
            _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          }
          val _tmpOrder: Int?
          if (_stmt.isNull(_columnIndexOfOrder)) {
            _tmpOrder = null
          } else {
            _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          }
          val _tmpIsSecondaryAccountShareable: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfIsSecondaryAccountShareable)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfIsSecondaryAccountShareable).toInt()
          }
          // isSecondaryAccountShareable is decoded the same three-state way as isComplementary.
          _tmpIsSecondaryAccountShareable = _tmp_1?.let { it != 0 }
          val _tmpPaymentGroup: Int?
          if (_stmt.isNull(_columnIndexOfPaymentGroup)) {
            _tmpPaymentGroup = null
          } else {
            _tmpPaymentGroup = _stmt.getLong(_columnIndexOfPaymentGroup).toInt()
          }
          _item =
              ServiceTypeEntity(_tmpId,_tmpType,_tmpName,_tmpServiceCategory,_tmpIsComplementary,_tmpCategoryId,_tmpOrder,_tmpIsSecondaryAccountShareable,_tmpPaymentGroup)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Both ModalityType columns are read as non-null values. The list is queried again after every
   * write to ModalityType.
   */
  public override fun getModalityTypes(): Flow<List<ModalityTypeEntity>> {
    val _sql: String = "SELECT * FROM ModalityType"
    return createFlow(__db, false, arrayOf("ModalityType")) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _result: MutableList<ModalityTypeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ModalityTypeEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          _item = ModalityTypeEntity(_tmpId,_tmpDescription)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The query watches the VehicleClasses table; rows come back unsorted, just as in the other
   * lookups.
   */
  public override fun getVehicleClasses(): Flow<List<VehicleClassEntity>> {
    val _sql: String = "SELECT * FROM VehicleClasses"
    return createFlow(__db, false, arrayOf("VehicleClasses")) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _result: MutableList<VehicleClassEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: VehicleClassEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          // description is the only VehicleClasses column checked for NULL before it is read,
          // matching the only null branch in the vehicle class adapter.
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          _item = VehicleClassEntity(_tmpId,_tmpTitle,_tmpDescription)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Passing null returns every row, and passing an id returns only the rows with that id. The same
   * value is bound to both placeholders so that one statement covers both cases.
   */
  public override fun getServiceTypeInformation(id: Int?):
      Flow<List<ServiceTypeAdditionalInformationEntity>> {
    // With id 5 the filter reads id = 5 OR 5 IS NULL, which is true only where id is 5. With null
    // it reads id = NULL OR NULL IS NULL; the second half is true for every row, so all rows
    // match.
    val _sql: String = "SELECT * FROM ServiceTypeInformation WHERE (id = ? OR ? IS NULL)"
    return createFlow(__db, false, arrayOf("ServiceTypeInformation")) {
        _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Both placeholders receive the same value, either NULL or the id widened to Long. Binding
        // happens before the first step() so the query runs with these values.
        var _argIndex: Int = 1
        if (id == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, id.toLong())
        }
        _argIndex = 2
        if (id == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, id.toLong())
        }
        // The nineteen column indexes are resolved by name once, before the loop, and reused for
        // every row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLead: Int = getColumnIndexOrThrow(_stmt, "lead")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfInformationTitle: Int = getColumnIndexOrThrow(_stmt, "informationTitle")
        val _columnIndexOfInformationItems: Int = getColumnIndexOrThrow(_stmt, "informationItems")
        val _columnIndexOfInformationItemsAdditionalDescription: Int = getColumnIndexOrThrow(_stmt,
            "informationItemsAdditionalDescription")
        val _columnIndexOfToggleFavoriteEnabled: Int = getColumnIndexOrThrow(_stmt,
            "toggleFavoriteEnabled")
        val _columnIndexOfToggleFavoriteText: Int = getColumnIndexOrThrow(_stmt,
            "toggleFavoriteText")
        val _columnIndexOfActivationEnabled: Int = getColumnIndexOrThrow(_stmt, "activationEnabled")
        val _columnIndexOfActivationUrl: Int = getColumnIndexOrThrow(_stmt, "activationUrl")
        val _columnIndexOfActivationText: Int = getColumnIndexOrThrow(_stmt, "activationText")
        val _columnIndexOfActivationLabel: Int = getColumnIndexOrThrow(_stmt, "activationLabel")
        val _columnIndexOfAccessEnabled: Int = getColumnIndexOrThrow(_stmt, "accessEnabled")
        val _columnIndexOfAccessUrl: Int = getColumnIndexOrThrow(_stmt, "accessUrl")
        val _columnIndexOfAccessLabel: Int = getColumnIndexOrThrow(_stmt, "accessLabel")
        val _columnIndexOfFaqEnabled: Int = getColumnIndexOrThrow(_stmt, "faqEnabled")
        val _columnIndexOfFaqUrl: Int = getColumnIndexOrThrow(_stmt, "faqUrl")
        val _columnIndexOfShowInMap: Int = getColumnIndexOrThrow(_stmt, "showInMap")
        val _columnIndexOfShowInCatalog: Int = getColumnIndexOrThrow(_stmt, "showInCatalog")
        val _result: MutableList<ServiceTypeAdditionalInformationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ServiceTypeAdditionalInformationEntity
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpLead: String?
          if (_stmt.isNull(_columnIndexOfLead)) {
            _tmpLead = null
          } else {
            _tmpLead = _stmt.getText(_columnIndexOfLead)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpInformationTitle: String?
          if (_stmt.isNull(_columnIndexOfInformationTitle)) {
            _tmpInformationTitle = null
          } else {
            _tmpInformationTitle = _stmt.getText(_columnIndexOfInformationTitle)
          }
          val _tmpInformationItems: List<InformationItemModel>?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfInformationItems)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfInformationItems)
          }
          // The stored String, or null for a NULL column, goes through the same lazy converter.
          // What a NULL column turns into is therefore decided by jsonToInformationItems.
          _tmpInformationItems = __informationItemConverter.jsonToInformationItems(_tmp)
          val _tmpInformationItemsAdditionalDescription: String?
          if (_stmt.isNull(_columnIndexOfInformationItemsAdditionalDescription)) {
            _tmpInformationItemsAdditionalDescription = null
          } else {
            _tmpInformationItemsAdditionalDescription =
                _stmt.getText(_columnIndexOfInformationItemsAdditionalDescription)
          }
          val _tmpToggleFavoriteEnabled: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfToggleFavoriteEnabled)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfToggleFavoriteEnabled).toInt()
          }
          // The six flags use the nonzero-is-true rule, with NULL kept as null; for example, a
          // stored 0 in toggleFavoriteEnabled yields false.
          _tmpToggleFavoriteEnabled = _tmp_1?.let { it != 0 }
          val _tmpToggleFavoriteText: String?
          if (_stmt.isNull(_columnIndexOfToggleFavoriteText)) {
            _tmpToggleFavoriteText = null
          } else {
            _tmpToggleFavoriteText = _stmt.getText(_columnIndexOfToggleFavoriteText)
          }
          val _tmpActivationEnabled: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfActivationEnabled)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfActivationEnabled).toInt()
          }
          _tmpActivationEnabled = _tmp_2?.let { it != 0 }
          val _tmpActivationUrl: String?
          if (_stmt.isNull(_columnIndexOfActivationUrl)) {
            _tmpActivationUrl = null
          } else {
            _tmpActivationUrl = _stmt.getText(_columnIndexOfActivationUrl)
          }
          val _tmpActivationText: String?
          if (_stmt.isNull(_columnIndexOfActivationText)) {
            _tmpActivationText = null
          } else {
            _tmpActivationText = _stmt.getText(_columnIndexOfActivationText)
          }
          val _tmpActivationLabel: String?
          if (_stmt.isNull(_columnIndexOfActivationLabel)) {
            _tmpActivationLabel = null
          } else {
            _tmpActivationLabel = _stmt.getText(_columnIndexOfActivationLabel)
          }
          val _tmpAccessEnabled: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfAccessEnabled)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfAccessEnabled).toInt()
          }
          _tmpAccessEnabled = _tmp_3?.let { it != 0 }
          val _tmpAccessUrl: String?
          if (_stmt.isNull(_columnIndexOfAccessUrl)) {
            _tmpAccessUrl = null
          } else {
            _tmpAccessUrl = _stmt.getText(_columnIndexOfAccessUrl)
          }
          val _tmpAccessLabel: String?
          if (_stmt.isNull(_columnIndexOfAccessLabel)) {
            _tmpAccessLabel = null
          } else {
            _tmpAccessLabel = _stmt.getText(_columnIndexOfAccessLabel)
          }
          val _tmpFaqEnabled: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfFaqEnabled)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfFaqEnabled).toInt()
          }
          _tmpFaqEnabled = _tmp_4?.let { it != 0 }
          val _tmpFaqUrl: String?
          if (_stmt.isNull(_columnIndexOfFaqUrl)) {
            _tmpFaqUrl = null
          } else {
            _tmpFaqUrl = _stmt.getText(_columnIndexOfFaqUrl)
          }
          val _tmpShowInMap: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfShowInMap)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfShowInMap).toInt()
          }
          _tmpShowInMap = _tmp_5?.let { it != 0 }
          val _tmpShowInCatalog: Boolean?
          val _tmp_6: Int?
          if (_stmt.isNull(_columnIndexOfShowInCatalog)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfShowInCatalog).toInt()
          }
          _tmpShowInCatalog = _tmp_6?.let { it != 0 }
          // Constructor arguments are passed by position in the same order as the adapter's column
          // list, so reordering the entity's parameters would swap values between fields.
          _item =
              ServiceTypeAdditionalInformationEntity(_tmpId,_tmpLead,_tmpDescription,_tmpInformationTitle,_tmpInformationItems,_tmpInformationItemsAdditionalDescription,_tmpToggleFavoriteEnabled,_tmpToggleFavoriteText,_tmpActivationEnabled,_tmpActivationUrl,_tmpActivationText,_tmpActivationLabel,_tmpAccessEnabled,_tmpAccessUrl,_tmpAccessLabel,_tmpFaqEnabled,_tmpFaqUrl,_tmpShowInMap,_tmpShowInCatalog)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * DELETE with no WHERE clause removes every Category row, in a separate write transaction.
   * Calling this and then insertCategories uses two transactions, so a getCategories collector may
   * receive an empty list in between.
   */
  public override suspend fun deleteAllCategories(): Unit {
    val _sql: String = "DELETE FROM Category"
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step() executes the whole DELETE; there is no row to read afterwards.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the ServiceType table. A collector of getServiceTypes then receives a fresh, empty
   * list.
   */
  public override suspend fun deleteAllServiceTypes(): Unit {
    val _sql: String = "DELETE FROM ServiceType"
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the ModalityType table in a separate transaction from any following insert.
   */
  public override suspend fun deleteAllModalityTypes(): Unit {
    val _sql: String = "DELETE FROM ModalityType"
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the VehicleClasses table, which causes getVehicleClasses collectors to query it again.
   */
  public override suspend fun deleteAllVehicleClasses(): Unit {
    val _sql: String = "DELETE FROM VehicleClasses"
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears the table read by getServiceTypeInformation. Its collectors run their query again and
   * find no rows, whatever id they filter on.
   */
  public override suspend fun deleteAllServiceTypeAdditionalInformation(): Unit {
    val _sql: String = "DELETE FROM ServiceTypeInformation"
    return performSuspending(__db, false, true) { _connection: SQLiteConnection ->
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
     * Lists the converter classes the database has to provide for this DAO.
     * InformationItemConverter is the one resolved lazily through the converter field.
     */
    public fun getRequiredConverters(): List<KClass<*>> = listOf(InformationItemConverter::class)
  }
}
