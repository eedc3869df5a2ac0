/*
 * Stores and reads rows of the ActiveServices table in a Room database, turning each row into an
 * ActiveServicesEntity and back. Writes go through one insert adapter, built in the init block,
 * that binds the twelve columns in a fixed order. Reads return Flows that run their query again
 * each time the ActiveServices table changes, and they decode each row column by column. Enum
 * columns are stored as their constant names through private when-based mappers. Consumption and
 * location are stored as JSON text through a TypeConverter that is fetched lazily from the
 * database. Suspending writes run inside a transaction, and two of them report how many rows they
 * changed.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.database.activities

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dorsafen.talrezo.linksdk.domain.model.enums.ActivityStatusEnum
import com.dorsafen.talrezo.linksdk.domain.model.enums.TypeEnum
import com.dorsafen.talrezo.linksdk.domain.model.model.ConsumptionModel
import com.dorsafen.talrezo.linksdk.domain.model.model.LocationModel
import com.dorsafen.talrezo.linksdk.infrastructure.database.converter.TypeConverter
import com.dorsafen.talrezo.linksdk.infrastructure.database.model.ActiveServicesEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LinkActivitiesDao_Impl(
  __db: RoomDatabase,
) : LinkActivitiesDao {
  /**
   * Database that every statement runs against. The insert, delete and update methods pass it to
   * performSuspending, and the read methods pass it to createFlow, which also uses it to watch the
   * table for changes.
   */
  private val __db: RoomDatabase

  /**
   * The converter is looked up only when it is first used, which is when a row with consumption or
   * location is bound or decoded. If the database has no TypeConverter instance, that first use
   * throws IllegalStateException instead of returning null. getRequiredConverters names this class
   * so the database can supply it.
   */
  private val __typeConverter: Lazy<TypeConverter> = lazy {
    __db.getTypeConverter(TypeConverter::class)
        ?: error("Required value was null.")
  }

  /**
   * Set once in init and shared by every insertActivity call. Its createQuery and bind must stay
   * in step column by column.
   */
  private val __insertAdapterOfActiveServicesEntity: EntityInsertAdapter<ActiveServicesEntity>

  init {
    this.__db = __db
    // OR REPLACE means that when an insert breaks a uniqueness constraint on the table, the old
    // row is deleted and the new one is written. Inserting the same entity again therefore
    // overwrites it instead of failing.
    this.__insertAdapterOfActiveServicesEntity = object : EntityInsertAdapter<ActiveServicesEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ActiveServices` (`id`,`profileId`,`serviceTypeId`,`status`,`startDate`,`endDate`,`duration`,`type`,`consumption`,`location`,`terminated`,`metadata`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds parameter positions 1 to 12 in the same order as the column list in createQuery.
      // Reordering either side without the other would put values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: ActiveServicesEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.profileId)
        // serviceTypeId is an Int in the entity and is widened to a Long for SQLite. The read
        // methods narrow it back with toInt.
        statement.bindLong(3, entity.serviceTypeId.toLong())
        // The status is stored as the constant's name, for example ACTIVE becomes "ACTIVE". The
        // read side parses it with __ActivityStatusEnum_stringToEnum, so the two mappers must
        // agree.
        val _tmp: String = __ActivityStatusEnum_enumToString(entity.status)
        statement.bindText(4, _tmp)
        // Nullable timestamps and durations are written as SQL NULL, not as a default number. The
        // readers check isNull to restore null.
        val _tmpStartDate: Long? = entity.startDate
        if (_tmpStartDate == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpStartDate)
        }
        val _tmpEndDate: Long? = entity.endDate
        if (_tmpEndDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpEndDate)
        }
        val _tmpDuration: Long? = entity.duration
        if (_tmpDuration == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpDuration)
        }
        val _tmp_1: String = __TypeEnum_enumToString(entity.type)
        statement.bindText(8, _tmp_1)
        val _tmp_2: ConsumptionModel? = entity.consumption
        // Whether this column is NULL depends only on what the converter returns. A null result is
        // bound as NULL, and any other result is bound as JSON text.
        val _tmp_3: String? = __typeConverter().convertConsumptionModelToJson(_tmp_2)
        if (_tmp_3 == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_3)
        }
        val _tmp_4: LocationModel? = entity.location
        val _tmp_5: String? = __typeConverter().convertLocationModelToJson(_tmp_4)
        if (_tmp_5 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_5)
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The queries filtering
        // on terminated = 0 and terminated = 1, and setActivityAsTerminated, all depend on this
        // encoding.
        val _tmp_6: Int = if (entity.terminated) 1 else 0
        statement.bindLong(11, _tmp_6.toLong())
        val _tmpMetadata: String? = entity.metadata
        if (_tmpMetadata == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpMetadata)
        }
      }
    }
  }

  /**
   * All the given entities are inserted in one write transaction. If one insert throws, the
   * transaction is rolled back, so none of the batch stays. An empty vararg inserts nothing.
   */
  public override suspend fun insertActivity(vararg services: ActiveServicesEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfActiveServicesEntity.insert(_connection, services)
  }

  /**
   * Emits the non-terminated rows for one service type, and emits again after any change to
   * ActiveServices. This includes changes to rows of other service types, so the same list can be
   * emitted twice.
   */
  public override fun getActiveActivities(serviceTypeId: Int): Flow<List<ActiveServicesEntity>> {
    val _sql: String = "SELECT * FROM ActiveServices WHERE terminated = 0 AND serviceTypeId = ?"
    return createFlow(__db, false, arrayOf("ActiveServices")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, serviceTypeId.toLong())
        // SELECT * is used, so column positions are looked up by name once for each run of the
        // query. If a column has been renamed or is missing from the table, getColumnIndexOrThrow
        // throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfServiceTypeId: Int = getColumnIndexOrThrow(_stmt, "serviceTypeId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfConsumption: Int = getColumnIndexOrThrow(_stmt, "consumption")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfTerminated: Int = getColumnIndexOrThrow(_stmt, "terminated")
        val _columnIndexOfMetadata: Int = getColumnIndexOrThrow(_stmt, "metadata")
        // Rows are collected in the order step returns them. No ORDER BY is given, so callers
        // should not rely on that order. If nothing matches, the Flow emits an empty list.
        val _result: MutableList<ActiveServicesEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ActiveServicesEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpServiceTypeId: Int
          _tmpServiceTypeId = _stmt.getLong(_columnIndexOfServiceTypeId).toInt()
          val _tmpStatus: ActivityStatusEnum
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfStatus)
          // A status text that matches none of the known names throws IllegalArgumentException.
          // That exception ends this query run and reaches the Flow's collector.
          _tmpStatus = __ActivityStatusEnum_stringToEnum(_tmp)
          val _tmpStartDate: Long?
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmpStartDate = null
          } else {
            _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate)
          }
          val _tmpEndDate: Long?
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmpEndDate = null
          } else {
            _tmpEndDate = _stmt.getLong(_columnIndexOfEndDate)
          }
          val _tmpDuration: Long?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          }
          val _tmpType: TypeEnum
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfType)
          _tmpType = __TypeEnum_stringToEnum(_tmp_1)
          val _tmpConsumption: ConsumptionModel?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfConsumption)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfConsumption)
          }
          // A NULL column is passed to the converter as null. What comes back for null, or for
          // malformed JSON, is decided by the converter.
          _tmpConsumption = __typeConverter().jsonToConsumptionModelConverter(_tmp_2)
          val _tmpLocation: LocationModel?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLocation)
          }
          _tmpLocation = __typeConverter().jsonToLocationModelConverter(_tmp_3)
          val _tmpTerminated: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfTerminated).toInt()
          // Any nonzero stored value reads as true. Rows written through this class hold only 0 or
          // 1.
          _tmpTerminated = _tmp_4 != 0
          val _tmpMetadata: String?
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmpMetadata = null
          } else {
            _tmpMetadata = _stmt.getText(_columnIndexOfMetadata)
          }
          _item = ActiveServicesEntity(_tmpId,_tmpProfileId,_tmpServiceTypeId,_tmpStatus,_tmpStartDate,_tmpEndDate,_tmpDuration,_tmpType,_tmpConsumption,_tmpLocation,_tmpTerminated,_tmpMetadata)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed in finally, so it is released even when decoding a row throws.
        _stmt.close()
      }
    }
  }

  /**
   * Same decoding as getActiveActivities, but it keeps rows whose terminated value is exactly 1. A
   * row reaches this list either through insertActivity with terminated true or through
   * setActivityAsTerminated.
   */
  public override fun getTerminatedActivities(serviceTypeId: Int): Flow<List<ActiveServicesEntity>> {
    // A row matches either this query or the active query, never both, because rows here are
    // written with terminated set to 0 or 1 only.
    val _sql: String = "SELECT * FROM ActiveServices WHERE terminated = 1 AND serviceTypeId = ?"
    return createFlow(__db, false, arrayOf("ActiveServices")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, serviceTypeId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfServiceTypeId: Int = getColumnIndexOrThrow(_stmt, "serviceTypeId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfConsumption: Int = getColumnIndexOrThrow(_stmt, "consumption")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfTerminated: Int = getColumnIndexOrThrow(_stmt, "terminated")
        val _columnIndexOfMetadata: Int = getColumnIndexOrThrow(_stmt, "metadata")
        val _result: MutableList<ActiveServicesEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ActiveServicesEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpServiceTypeId: Int
          _tmpServiceTypeId = _stmt.getLong(_columnIndexOfServiceTypeId).toInt()
          val _tmpStatus: ActivityStatusEnum
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = __ActivityStatusEnum_stringToEnum(_tmp)
          val _tmpStartDate: Long?
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmpStartDate = null
          } else {
            _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate)
          }
          val _tmpEndDate: Long?
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmpEndDate = null
          } else {
            _tmpEndDate = _stmt.getLong(_columnIndexOfEndDate)
          }
          val _tmpDuration: Long?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          }
          val _tmpType: TypeEnum
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfType)
          _tmpType = __TypeEnum_stringToEnum(_tmp_1)
          val _tmpConsumption: ConsumptionModel?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfConsumption)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfConsumption)
          }
          _tmpConsumption = __typeConverter().jsonToConsumptionModelConverter(_tmp_2)
          val _tmpLocation: LocationModel?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLocation)
          }
          _tmpLocation = __typeConverter().jsonToLocationModelConverter(_tmp_3)
          val _tmpTerminated: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfTerminated).toInt()
          _tmpTerminated = _tmp_4 != 0
          val _tmpMetadata: String?
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmpMetadata = null
          } else {
            _tmpMetadata = _stmt.getText(_columnIndexOfMetadata)
          }
          _item = ActiveServicesEntity(_tmpId,_tmpProfileId,_tmpServiceTypeId,_tmpStatus,_tmpStartDate,_tmpEndDate,_tmpDuration,_tmpType,_tmpConsumption,_tmpLocation,_tmpTerminated,_tmpMetadata)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the row with the given id, or null when there is none. It emits again after any change
   * to ActiveServices, so a deleted row shows up as a later null.
   */
  public override fun getActivityById(id: String): Flow<ActiveServicesEntity?> {
    val _sql: String = "SELECT * FROM ActiveServices WHERE id = ?"
    return createFlow(__db, false, arrayOf("ActiveServices")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfProfileId: Int = getColumnIndexOrThrow(_stmt, "profileId")
        val _columnIndexOfServiceTypeId: Int = getColumnIndexOrThrow(_stmt, "serviceTypeId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfConsumption: Int = getColumnIndexOrThrow(_stmt, "consumption")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfTerminated: Int = getColumnIndexOrThrow(_stmt, "terminated")
        val _columnIndexOfMetadata: Int = getColumnIndexOrThrow(_stmt, "metadata")
        // step runs only once, so if several rows shared the id, only the first one returned would
        // be emitted.
        val _result: ActiveServicesEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpProfileId: String
          _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
          val _tmpServiceTypeId: Int
          _tmpServiceTypeId = _stmt.getLong(_columnIndexOfServiceTypeId).toInt()
          val _tmpStatus: ActivityStatusEnum
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = __ActivityStatusEnum_stringToEnum(_tmp)
          val _tmpStartDate: Long?
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmpStartDate = null
          } else {
            _tmpStartDate = _stmt.getLong(_columnIndexOfStartDate)
          }
          val _tmpEndDate: Long?
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmpEndDate = null
          } else {
            _tmpEndDate = _stmt.getLong(_columnIndexOfEndDate)
          }
          val _tmpDuration: Long?
          if (_stmt.isNull(_columnIndexOfDuration)) {
            _tmpDuration = null
          } else {
            _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
          }
          val _tmpType: TypeEnum
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfType)
          _tmpType = __TypeEnum_stringToEnum(_tmp_1)
          val _tmpConsumption: ConsumptionModel?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfConsumption)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfConsumption)
          }
          _tmpConsumption = __typeConverter().jsonToConsumptionModelConverter(_tmp_2)
          val _tmpLocation: LocationModel?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLocation)
          }
          _tmpLocation = __typeConverter().jsonToLocationModelConverter(_tmp_3)
          val _tmpTerminated: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfTerminated).toInt()
          _tmpTerminated = _tmp_4 != 0
          val _tmpMetadata: String?
          if (_stmt.isNull(_columnIndexOfMetadata)) {
            _tmpMetadata = null
          } else {
            _tmpMetadata = _stmt.getText(_columnIndexOfMetadata)
          }
          _result = ActiveServicesEntity(_tmpId,_tmpProfileId,_tmpServiceTypeId,_tmpStatus,_tmpStartDate,_tmpEndDate,_tmpDuration,_tmpType,_tmpConsumption,_tmpLocation,_tmpTerminated,_tmpMetadata)
        } else {
          // No matching row gives null here instead of an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes only terminated rows of one service type whose profileId is in the list, and returns
   * the number deleted. Active rows for the same profiles are kept. Example: three ids give the
   * SQL "... in (?,?,?) AND terminated = 1 AND serviceTypeId = ?".
   */
  public override suspend fun deleteActivityByProfileId(serviceTypeId: Int, profileIdList: List<String>): Int {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM ActiveServices WHERE profileId in (")
    val _inputSize: Int = profileIdList.size
    // One placeholder is written for each list element, so the SQL text changes with the list
    // size. That is why the SQL is built here, on each call, instead of being a constant.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND terminated = 1 AND serviceTypeId = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The ids are bound to positions 1 through the list size, in list order. A null element
        // would be bound as NULL, and in SQL a NULL inside IN never matches anything.
        for (_item: String? in profileIdList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex)
          } else {
            _stmt.bindText(_argIndex, _item)
          }
          _argIndex++
        }
        // serviceTypeId goes to the position after the last id. With three ids that is position 4.
        // With an empty list no placeholders are written and it goes to position 1.
        _argIndex = 1 + _inputSize
        _stmt.bindLong(_argIndex, serviceTypeId.toLong())
        _stmt.step()
        // Returns how many rows the DELETE just run on this connection changed. It is read inside
        // the same transaction, before the statement is closed.
        getTotalChangedRows(_connection)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets the terminated flag and returns the number of rows changed. Because the WHERE clause also
   * requires terminated = 0, a first call on an active id returns 1, and a repeat call or an
   * unknown id returns 0. The status column is not touched.
   */
  public override suspend fun setActivityAsTerminated(id: String): Int = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE ActiveServices SET terminated = 1 WHERE id = ? AND terminated = 0"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _stmt.step()
      getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every row of the service type, terminated or not, and reports no count. Flows watching
   * the table emit again afterwards.
   */
  public override suspend fun deleteAllByType(serviceTypeId: Int): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM ActiveServices WHERE serviceTypeId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, serviceTypeId.toLong())
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empties the whole table inside a write transaction. Every Flow from this class then emits an
   * empty list, or null in the case of getActivityById.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM ActiveServices"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps each constant to its exact name. Because this when is an exhaustive expression, adding a
   * constant to ActivityStatusEnum stops compilation until a branch is added here. The matching
   * branch must also be added to __ActivityStatusEnum_stringToEnum, or reading the stored row will
   * throw.
   */
  private fun __ActivityStatusEnum_enumToString(_value: ActivityStatusEnum): String = when (_value) {
    ActivityStatusEnum.INIT -> "INIT"
    ActivityStatusEnum.ACTIVE -> "ACTIVE"
    ActivityStatusEnum.CANCEL -> "CANCEL"
    ActivityStatusEnum.START -> "START"
    ActivityStatusEnum.TERMINATED -> "TERMINATED"
    ActivityStatusEnum.EXPIRED -> "EXPIRED"
    ActivityStatusEnum.PAY -> "PAY"
    ActivityStatusEnum.PENDING_PAY -> "PENDING_PAY"
    ActivityStatusEnum.PENDING_ACTIVE -> "PENDING_ACTIVE"
    ActivityStatusEnum.PENDING_TERMINATE -> "PENDING_TERMINATE"
    ActivityStatusEnum.ABORTED -> "ABORTED"
  }

  /**
   * Same name-based encoding for TypeEnum. It must stay the exact reverse of
   * __TypeEnum_stringToEnum, since the stored text is all that is parsed back.
   */
  private fun __TypeEnum_enumToString(_value: TypeEnum): String = when (_value) {
    TypeEnum.CHARGE_NORMAL -> "CHARGE_NORMAL"
    TypeEnum.CHARGE_SLOW -> "CHARGE_SLOW"
    TypeEnum.CHARGE_FAST -> "CHARGE_FAST"
    TypeEnum.CHARGE_SUPER -> "CHARGE_SUPER"
    TypeEnum.SCOOTER_SHARING -> "SCOOTER_SHARING"
    TypeEnum.BUS -> "BUS"
  }

  /**
   * Reading the value forces the lazy lookup on the first call. Later calls reuse the same
   * converter instance.
   */
  private fun __typeConverter() = __typeConverter.value

  /**
   * Matching is exact and case-sensitive, so "active" or "ACTIVE " with a trailing space throws
   * IllegalArgumentException. One such row makes the whole query fail instead of being skipped.
   */
  private fun __ActivityStatusEnum_stringToEnum(_value: String): ActivityStatusEnum = when (_value) {
    "INIT" -> ActivityStatusEnum.INIT
    "ACTIVE" -> ActivityStatusEnum.ACTIVE
    "CANCEL" -> ActivityStatusEnum.CANCEL
    "START" -> ActivityStatusEnum.START
    "TERMINATED" -> ActivityStatusEnum.TERMINATED
    "EXPIRED" -> ActivityStatusEnum.EXPIRED
    "PAY" -> ActivityStatusEnum.PAY
    "PENDING_PAY" -> ActivityStatusEnum.PENDING_PAY
    "PENDING_ACTIVE" -> ActivityStatusEnum.PENDING_ACTIVE
    "PENDING_TERMINATE" -> ActivityStatusEnum.PENDING_TERMINATE
    "ABORTED" -> ActivityStatusEnum.ABORTED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Reverse of __TypeEnum_enumToString. Any other text in the type column throws
   * IllegalArgumentException while the row is being read.
   */
  private fun __TypeEnum_stringToEnum(_value: String): TypeEnum = when (_value) {
    "CHARGE_NORMAL" -> TypeEnum.CHARGE_NORMAL
    "CHARGE_SLOW" -> TypeEnum.CHARGE_SLOW
    "CHARGE_FAST" -> TypeEnum.CHARGE_FAST
    "CHARGE_SUPER" -> TypeEnum.CHARGE_SUPER
    "SCOOTER_SHARING" -> TypeEnum.SCOOTER_SHARING
    "BUS" -> TypeEnum.BUS
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  public companion object {
    /**
     * Lists the converter classes that this DAO asks for through getTypeConverter, so the database
     * can supply an instance of each. Here that is only TypeConverter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = listOf(TypeConverter::class)
  }
}
