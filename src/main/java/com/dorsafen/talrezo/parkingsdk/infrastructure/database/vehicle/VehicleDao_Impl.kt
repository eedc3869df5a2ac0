/*
 * Implements VehicleDao on Room's connection API. Each write runs in a writable transaction
 * through performSuspending, and each read is a createFlow that reruns its SQL whenever the
 * Vehicle table is invalidated. Rows map to VehicleDetailEntity field by field: booleans become
 * 0/1 integers, a null name becomes NULL, and associatedProfileIds becomes text through
 * ListOfStringConverter, which is fetched from the database the first time it is used. The insert
 * and update adapters are built once in init and reused for every call, and each prepared
 * statement is closed in a finally block even when reading throws.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.database.vehicle

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.ListOfStringConverter
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.VehicleDetailEntity
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Gets the database from its constructor and runs no SQL and touches no converter until one of its
 * methods is called.
 */
@Suppress("ktlint:standard:max-line-length", "ktlint:standard:filename", "ktlint:standard:function-naming", "ktlint:standard:property-naming", "ktlint:standard:trailing-comma-on-declaration-site", "ktlint:standard:trailing-comma-on-call-site", "ktlint:standard:wrapping")
internal class VehicleDao_Impl(
  __db: RoomDatabase,
) : VehicleDao {
  private val __db: RoomDatabase

  /**
   * This is lazy so that a missing converter fails at the first bind or read of
   * associatedProfileIds rather than at construction. Once resolved, the value is reused.
   */
  private val __listOfStringConverter: Lazy<ListOfStringConverter>

  private val __insertAdapterOfVehicleDetailEntity: EntityInsertAdapter<VehicleDetailEntity>

  private val __updateAdapterOfVehicleDetailEntity: EntityDeleteOrUpdateAdapter<VehicleDetailEntity>

  init {
    this.__db = __db
    // A null result from getTypeConverter becomes an IllegalStateException through error.
    this.__listOfStringConverter = lazy {
    	__db.getTypeConverter(ListOfStringConverter::class)
    	?: error("Required value was null.")
    }
    this.__insertAdapterOfVehicleDetailEntity = object : EntityInsertAdapter<VehicleDetailEntity>() {
      // OR REPLACE deletes any existing row that clashes on a key and then inserts the new one, so
      // inserting twice with the same key leaves one row.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Vehicle` (`id`,`licensePlate`,`name`,`isForeign`,`isFavorite`,`associatedProfileIds`,`ownership`) VALUES (?,?,?,?,?,?,?)"

      // Parameters are 1-based and follow the column list: id 1, licensePlate 2, name 3, isForeign
      // 4, isFavorite 5, associatedProfileIds 6, ownership 7.
      protected override fun bind(statement: SQLiteStatement, entity: VehicleDetailEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.licensePlate)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          // A missing name binds SQL NULL, so the column holds NULL rather than empty text.
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpName)
        }
        // Booleans are stored as integers, so true binds 1 and false binds 0.
        val _tmp: Int = if (entity.isForeign) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        // If the converter returns null, SQL NULL is bound instead of text.
        val _tmp_2: String? =
          __listOfStringConverter().fromListOfLong(entity.associatedProfileIds)
        if (_tmp_2 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_2)
        }
        // ownership is bound as plain text, which is the value getAllUserOwned and
        // getAllExternalOwned compare against.
        statement.bindText(7, entity.ownership)
      }
    }
    // Runs its UPDATE once per entity. Positions 1 to 7 set the columns, and positions 8 and 9
    // supply the id and licensePlate for the WHERE clause.
    this.__updateAdapterOfVehicleDetailEntity = object : EntityDeleteOrUpdateAdapter<VehicleDetailEntity>() {
      // Only a row whose id and licensePlate both equal the entity's is changed; if no row
      // matches, nothing is written and no error is raised. OR REPLACE deletes any other row that
      // a new value would clash with on a key.
      protected override fun createQuery(): String = "UPDATE OR REPLACE `Vehicle` SET `id` = ?,`licensePlate` = ?,`name` = ?,`isForeign` = ?,`isFavorite` = ?,`associatedProfileIds` = ?,`ownership` = ? WHERE `id` = ? AND `licensePlate` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: VehicleDetailEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.licensePlate)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpName)
        }
        val _tmp: Int = if (entity.isForeign) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        val _tmp_2: String? =
          __listOfStringConverter().fromListOfLong(entity.associatedProfileIds)
        if (_tmp_2 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_2)
        }
        statement.bindText(7, entity.ownership)
        // The WHERE values repeat the fields bound at 1 and 2, so the SET never changes the id or
        // licensePlate of the matched row.
        statement.bindLong(8, entity.id)
        statement.bindText(9, entity.licensePlate)
      }
    }
  }

  /**
   * isReadOnly is false and inTransaction is true, so all entities of one call are written in one
   * transaction, and a failure on any of them leaves none written.
   */
  public override suspend fun insert(vararg vehicle: VehicleDetailEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVehicleDetailEntity.insert(_connection, vehicle)
  }

  /**
   * handleMultiple runs the update for each entity inside the same transaction, and the number of
   * changed rows is discarded.
   */
  public override suspend fun update(vararg vehicle: VehicleDetailEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfVehicleDetailEntity.handleMultiple(_connection, vehicle)
  }

  /**
   * Emits exactly one entity per query run. If no row matches, the flow throws to its collector;
   * if several match, only the first is read.
   */
  public override fun get(id: Long): Flow<VehicleDetailEntity> {
    val _sql: String = "SELECT * FROM Vehicle WHERE id = ?"
    // false runs the read outside a transaction. The table array is what makes any write to
    // Vehicle rerun this query and emit again.
    return createFlow(__db, false, arrayOf("Vehicle")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // _argIndex starts at 1 because SQLite parameters are 1-based.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // Column positions are looked up by name once per run, before stepping, so the column
        // order of SELECT * does not matter, and a missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLicensePlate: Int = getColumnIndexOrThrow(_stmt, "licensePlate")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIsForeign: Int = getColumnIndexOrThrow(_stmt, "isForeign")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfAssociatedProfileIds: Int = getColumnIndexOrThrow(_stmt,
            "associatedProfileIds")
        val _columnIndexOfOwnership: Int = getColumnIndexOrThrow(_stmt, "ownership")
        // _result is assigned in exactly one branch and the other branch throws, so no default
        // value is ever returned.
        val _result: VehicleDetailEntity
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpLicensePlate: String
          _tmpLicensePlate = _stmt.getText(_columnIndexOfLicensePlate)
          // A NULL name column becomes null, and any other value is read as text.
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpIsForeign: Boolean
          val _tmp: Int
          // Any nonzero integer reads as true, so 1 and 2 both give true. The value is narrowed to
          // Int first, so 4294967296 becomes 0 and reads as false.
          _tmp = _stmt.getLong(_columnIndexOfIsForeign).toInt()
          _tmpIsForeign = _tmp != 0
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpAssociatedProfileIds: List<String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfAssociatedProfileIds)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAssociatedProfileIds)
          }
          // A NULL column passes null to fromString. If the converter also returns null the read
          // throws, because the entity field cannot be null.
          val _tmp_3: List<String>? = __listOfStringConverter().fromString(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpAssociatedProfileIds = _tmp_3
          }
          val _tmpOwnership: String
          _tmpOwnership = _stmt.getText(_columnIndexOfOwnership)
          _result =
              VehicleDetailEntity(_tmpId,_tmpLicensePlate,_tmpName,_tmpIsForeign,_tmpIsFavorite,_tmpAssociatedProfileIds,_tmpOwnership)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.VehicleDetailEntity>.")
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same column mapping as get but reads every row into a list, so an empty table emits
   * an empty list instead of throwing.
   */
  public override fun getAll(): Flow<List<VehicleDetailEntity>> {
    val _sql: String = "SELECT * FROM Vehicle"
    return createFlow(__db, false, arrayOf("Vehicle")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLicensePlate: Int = getColumnIndexOrThrow(_stmt, "licensePlate")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIsForeign: Int = getColumnIndexOrThrow(_stmt, "isForeign")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfAssociatedProfileIds: Int = getColumnIndexOrThrow(_stmt,
            "associatedProfileIds")
        val _columnIndexOfOwnership: Int = getColumnIndexOrThrow(_stmt, "ownership")
        val _result: MutableList<VehicleDetailEntity> = mutableListOf()
        // Each step advances one row, so the list keeps the order in which SQLite returns the
        // rows.
        while (_stmt.step()) {
          val _item: VehicleDetailEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpLicensePlate: String
          _tmpLicensePlate = _stmt.getText(_columnIndexOfLicensePlate)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpIsForeign: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsForeign).toInt()
          _tmpIsForeign = _tmp != 0
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpAssociatedProfileIds: List<String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfAssociatedProfileIds)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAssociatedProfileIds)
          }
          // A single null converter result aborts the whole list, not just that row.
          val _tmp_3: List<String>? = __listOfStringConverter().fromString(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpAssociatedProfileIds = _tmp_3
          }
          val _tmpOwnership: String
          _tmpOwnership = _stmt.getText(_columnIndexOfOwnership)
          _item =
              VehicleDetailEntity(_tmpId,_tmpLicensePlate,_tmpName,_tmpIsForeign,_tmpIsFavorite,_tmpAssociatedProfileIds,_tmpOwnership)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Filters on the exact text USER_OWNED, which is case-sensitive under SQLite's default
   * collation. Mapping and empty-result behaviour are the same as getAll.
   */
  public override fun getAllUserOwned(): Flow<List<VehicleDetailEntity>> {
    val _sql: String = "SELECT * FROM Vehicle WHERE ownership = 'USER_OWNED'"
    return createFlow(__db, false, arrayOf("Vehicle")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLicensePlate: Int = getColumnIndexOrThrow(_stmt, "licensePlate")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIsForeign: Int = getColumnIndexOrThrow(_stmt, "isForeign")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfAssociatedProfileIds: Int = getColumnIndexOrThrow(_stmt,
            "associatedProfileIds")
        val _columnIndexOfOwnership: Int = getColumnIndexOrThrow(_stmt, "ownership")
        // A new list is built on each run, so every emission is a separate list.
        val _result: MutableList<VehicleDetailEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: VehicleDetailEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpLicensePlate: String
          _tmpLicensePlate = _stmt.getText(_columnIndexOfLicensePlate)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpIsForeign: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsForeign).toInt()
          _tmpIsForeign = _tmp != 0
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpAssociatedProfileIds: List<String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfAssociatedProfileIds)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAssociatedProfileIds)
          }
          val _tmp_3: List<String>? = __listOfStringConverter().fromString(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpAssociatedProfileIds = _tmp_3
          }
          val _tmpOwnership: String
          _tmpOwnership = _stmt.getText(_columnIndexOfOwnership)
          _item =
              VehicleDetailEntity(_tmpId,_tmpLicensePlate,_tmpName,_tmpIsForeign,_tmpIsFavorite,_tmpAssociatedProfileIds,_tmpOwnership)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works the same as getAllUserOwned but matches the text EXTERNAL_OWNED.
   */
  public override fun getAllExternalOwned(): Flow<List<VehicleDetailEntity>> {
    val _sql: String = "SELECT * FROM Vehicle WHERE ownership = 'EXTERNAL_OWNED'"
    return createFlow(__db, false, arrayOf("Vehicle")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLicensePlate: Int = getColumnIndexOrThrow(_stmt, "licensePlate")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfIsForeign: Int = getColumnIndexOrThrow(_stmt, "isForeign")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfAssociatedProfileIds: Int = getColumnIndexOrThrow(_stmt,
            "associatedProfileIds")
        val _columnIndexOfOwnership: Int = getColumnIndexOrThrow(_stmt, "ownership")
        val _result: MutableList<VehicleDetailEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: VehicleDetailEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpLicensePlate: String
          _tmpLicensePlate = _stmt.getText(_columnIndexOfLicensePlate)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpIsForeign: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsForeign).toInt()
          _tmpIsForeign = _tmp != 0
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpAssociatedProfileIds: List<String>
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfAssociatedProfileIds)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfAssociatedProfileIds)
          }
          val _tmp_3: List<String>? = __listOfStringConverter().fromString(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<kotlin.String>', but it was NULL.")
          } else {
            _tmpAssociatedProfileIds = _tmp_3
          }
          val _tmpOwnership: String
          _tmpOwnership = _stmt.getText(_columnIndexOfOwnership)
          _item =
              VehicleDetailEntity(_tmpId,_tmpLicensePlate,_tmpName,_tmpIsForeign,_tmpIsFavorite,_tmpAssociatedProfileIds,_tmpOwnership)
          _result.add(_item)
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs as a writable transaction. An id with no row deletes nothing and does not throw.
   */
  public override suspend fun delete(id: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM Vehicle WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      // One step executes the DELETE, which returns no rows to read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deleting every row also invalidates Vehicle, so open read flows rerun and emit empty results.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM Vehicle"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reading the lazy value here is what triggers the first getTypeConverter lookup.
   */
  private fun __listOfStringConverter(): ListOfStringConverter = __listOfStringConverter.value

  public companion object {
    /**
     * Names the single converter class this DAO fetches through getTypeConverter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = listOf(ListOfStringConverter::class)
  }
}
