/*
 * Implements LocationCatalogDao on a Room database, storing LocationSummaryEntity rows in the
 * locationSummary table. All writes go through one upsert adapter. Its insert and update
 * statements bind the same eight columns, and three type converters, fetched lazily from the
 * database, turn the address, feature and details objects into text. Reads are Flows built with
 * createFlow on locationSummary, so each query runs again and emits again after a write to that
 * table. Each read maps rows back by column name, passing the stored text back through the same
 * converters. Rows with wasRemoved set are hidden from the list queries but stay stored until
 * deleteRemovedLocations or deleteAll removes them.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.location

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.AddressModel
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationDetailsModel
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.AddressTypeConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.FeatureConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.LocationDetailsConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.location.model.LocationSummaryEntity
import com.mapbox.geojson.Feature

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

/**
 * Holds only the database handle; the converters and the upsert adapter belong to each instance,
 * so every instance resolves its own converters the first time it uses them.
 */
@Suppress("UNCHECKED_CAST", "RemoveRedundantQualifierName")
public class LocationCatalogDao_Impl(
  private val __db: RoomDatabase,
) : LocationCatalogDao {
  /**
   * Resolved on first access from the converters registered with the database; checkNotNull throws
   * IllegalStateException if none of this class was registered, which is why AddressTypeConverter
   * appears in getRequiredConverters.
   */
  private val __addressTypeConverter: AddressTypeConverter by lazy {
    checkNotNull(__db.getTypeConverter(AddressTypeConverter::class))
  }

  /**
   * Resolved lazily like the address converter and fails the same way when FeatureConverter is not
   * registered with the database.
   */
  private val __featureConverter: FeatureConverter by lazy {
    checkNotNull(__db.getTypeConverter(FeatureConverter::class))
  }

  /**
   * Resolved lazily like the other two converters; a missing LocationDetailsConverter registration
   * surfaces as IllegalStateException on the first bind or read that needs it.
   */
  private val __locationDetailsConverter: LocationDetailsConverter by lazy {
    checkNotNull(__db.getTypeConverter(LocationDetailsConverter::class))
  }

  private val
      /**
       * For each entity, upsert runs the insert statement first and, if that insert fails on a
       * unique-key conflict, runs the update statement for the same entity, so an existing
       * locationId is overwritten instead of failing the call.
       */
      __upsertAdapterOfLocationSummaryEntity: EntityUpsertAdapter<LocationSummaryEntity> = EntityUpsertAdapter<LocationSummaryEntity>(object : EntityInsertAdapter<LocationSummaryEntity>() {
        protected override fun createQuery(): String =
            "INSERT INTO `locationSummary` (`locationId`,`name`,`serviceTypeId`,`serviceResourceId`,`wasRemoved`,`address`,`feature`,`details`) VALUES (?,?,?,?,?,?,?,?)"

        // Binding indexes 1 to 8 follow the column order of the INSERT text above; reordering the
        // columns in the query means renumbering every bind call here.
        protected override fun bind(statement: SQLiteStatement, entity: LocationSummaryEntity) {
          statement.bindText(1, entity.locationId)
          val _tmpName: String? = entity.name
          if (_tmpName == null) {
            statement.bindNull(2)
          } else {
            statement.bindText(2, _tmpName)
          }
          statement.bindLong(3, entity.serviceTypeId.toLong())
          statement.bindLong(4, entity.serviceResourceId.toLong())
          // The Boolean is stored as 1 or 0, so true becomes 1; the read queries filter on
          // wasRemoved = 0 and deleteRemovedLocations deletes wasRemoved = 1, both relying on this
          // encoding.
          val _tmp: Int = if (entity.wasRemoved) 1 else 0
          statement.bindLong(5, _tmp.toLong())
          val _tmpAddress: AddressModel? = entity.address
          // The address converter method is named featureToJson like the others; whenever it
          // returns null, the column is bound as SQL NULL, not as text.
          val _tmpAddress_: String? = __addressTypeConverter.featureToJson(_tmpAddress)
          if (_tmpAddress_ == null) {
            statement.bindNull(6)
          } else {
            statement.bindText(6, _tmpAddress_)
          }
          val _tmpFeature: Feature? = entity.feature
          // A null Feature or a null result from the converter leaves column 7 NULL, and on read
          // that NULL goes back into jsonToFeature.
          val _tmpFeature_: String? = __featureConverter.featureToJson(_tmpFeature)
          if (_tmpFeature_ == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpFeature_)
          }
          val _tmpDetails: LocationDetailsModel? = entity.details
          val _tmpDetails_: String? = __locationDetailsConverter.featureToJson(_tmpDetails)
          if (_tmpDetails_ == null) {
            statement.bindNull(8)
          } else {
            statement.bindText(8, _tmpDetails_)
          }
        }
      }, object : EntityDeleteOrUpdateAdapter<LocationSummaryEntity>() {
        // The update rewrites every column, locationId included, and picks the row by locationId
        // in the WHERE clause.
        protected override fun createQuery(): String =
            "UPDATE `locationSummary` SET `locationId` = ?,`name` = ?,`serviceTypeId` = ?,`serviceResourceId` = ?,`wasRemoved` = ?,`address` = ?,`feature` = ?,`details` = ? WHERE `locationId` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: LocationSummaryEntity) {
          statement.bindText(1, entity.locationId)
          val _tmpName: String? = entity.name
          if (_tmpName == null) {
            statement.bindNull(2)
          } else {
            statement.bindText(2, _tmpName)
          }
          statement.bindLong(3, entity.serviceTypeId.toLong())
          statement.bindLong(4, entity.serviceResourceId.toLong())
          val _tmp: Int = if (entity.wasRemoved) 1 else 0
          statement.bindLong(5, _tmp.toLong())
          val _tmpAddress: AddressModel? = entity.address
          val _tmpAddress_: String? = __addressTypeConverter.featureToJson(_tmpAddress)
          if (_tmpAddress_ == null) {
            statement.bindNull(6)
          } else {
            statement.bindText(6, _tmpAddress_)
          }
          val _tmpFeature: Feature? = entity.feature
          val _tmpFeature_: String? = __featureConverter.featureToJson(_tmpFeature)
          if (_tmpFeature_ == null) {
            statement.bindNull(7)
          } else {
            statement.bindText(7, _tmpFeature_)
          }
          val _tmpDetails: LocationDetailsModel? = entity.details
          val _tmpDetails_: String? = __locationDetailsConverter.featureToJson(_tmpDetails)
          if (_tmpDetails_ == null) {
            statement.bindNull(8)
          } else {
            statement.bindText(8, _tmpDetails_)
          }
          // Placeholder 9 is the WHERE key and gets the same locationId as placeholder 1, so the
          // key itself never changes; an entity with id "loc-7" rewrites only the row already
          // stored as "loc-7".
          statement.bindText(9, entity.locationId)
        }
      })

  /**
   * Runs writable and inside one transaction, so all vararg entities are upserted together and an
   * exception from any of them rolls back the whole call; calling with no arguments writes
   * nothing.
   */
  public override suspend fun insert(vararg locations: LocationSummaryEntity): Unit =
      performSuspending(__db, false, true) { _connection ->
        __upsertAdapterOfLocationSummaryEntity.upsert(_connection, locations)
      }

  public override fun getLocationsSummary(): Flow<List<LocationSummaryEntity>> {
    // Only rows whose removal flag is 0 are returned; flagged rows remain in the table but never
    // show up here.
    val _sql: String = "SELECT * FROM locationSummary WHERE wasRemoved = 0"
    // The block runs when the Flow is collected and again each time locationSummary is invalidated
    // by a write, building a new list for every emission.
    return createFlow(__db, false, arrayOf("locationSummary")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once per run before stepping; a missing column
        // throws here, before any row is read.
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfServiceTypeId: Int = getColumnIndexOrThrow(_stmt, "serviceTypeId")
        val _columnIndexOfServiceResourceId: Int = getColumnIndexOrThrow(_stmt, "serviceResourceId")
        val _columnIndexOfWasRemoved: Int = getColumnIndexOrThrow(_stmt, "wasRemoved")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfFeature: Int = getColumnIndexOrThrow(_stmt, "feature")
        val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
        val _result: MutableList<LocationSummaryEntity> = mutableListOf<LocationSummaryEntity>()
        // Each step moves to the next row until none remain; an empty table yields an empty list,
        // not an error.
        while (_stmt.step()) {
          val _item: LocationSummaryEntity
          val _tmpLocationId: String
          _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpServiceTypeId: Int
          _tmpServiceTypeId = _stmt.getLong(_columnIndexOfServiceTypeId).toInt()
          val _tmpServiceResourceId: Int
          _tmpServiceResourceId = _stmt.getLong(_columnIndexOfServiceResourceId).toInt()
          val _tmpWasRemoved: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfWasRemoved).toInt()
          // Any nonzero stored value counts as removed, so 2 would read as true just like 1.
          _tmpWasRemoved = _tmp != 0
          val _tmpAddress: AddressModel?
          val _tmpAddress_: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress_ = null
          } else {
            _tmpAddress_ = _stmt.getText(_columnIndexOfAddress)
          }
          // When the column is NULL the converter receives null, and what it returns for that
          // becomes the entity's address.
          _tmpAddress = __addressTypeConverter.jsonToFeature(_tmpAddress_)
          val _tmpFeature: Feature?
          val _tmpFeature_: String?
          if (_stmt.isNull(_columnIndexOfFeature)) {
            _tmpFeature_ = null
          } else {
            _tmpFeature_ = _stmt.getText(_columnIndexOfFeature)
          }
          _tmpFeature = __featureConverter.jsonToFeature(_tmpFeature_)
          val _tmpDetails: LocationDetailsModel?
          val _tmpDetails_: String?
          if (_stmt.isNull(_columnIndexOfDetails)) {
            _tmpDetails_ = null
          } else {
            _tmpDetails_ = _stmt.getText(_columnIndexOfDetails)
          }
          _tmpDetails = __locationDetailsConverter.jsonToFeature(_tmpDetails_)
          _item =
              LocationSummaryEntity(_tmpLocationId, _tmpName, _tmpServiceTypeId, _tmpServiceResourceId, _tmpWasRemoved, _tmpAddress, _tmpFeature, _tmpDetails)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike the list queries, this one has no wasRemoved filter, so it also returns rows that are
   * flagged as removed.
   */
  public override fun getLocationSummaryById(locationId: String): Flow<LocationSummaryEntity> {
    val _sql: String = "SELECT * FROM locationSummary WHERE locationId = ?"
    return createFlow(__db, false, arrayOf("locationSummary")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The locationId goes into placeholder 1 as text; the statement is prepared again on each
        // run, so every re-emission binds it afresh.
        _stmt.bindText(_argIndex, locationId)
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfServiceTypeId: Int = getColumnIndexOrThrow(_stmt, "serviceTypeId")
        val _columnIndexOfServiceResourceId: Int = getColumnIndexOrThrow(_stmt, "serviceResourceId")
        val _columnIndexOfWasRemoved: Int = getColumnIndexOrThrow(_stmt, "wasRemoved")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfFeature: Int = getColumnIndexOrThrow(_stmt, "feature")
        val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
        val _result: LocationSummaryEntity
        // Only the first matching row is read; any further rows are never stepped.
        if (_stmt.step()) {
          val _tmpLocationId: String
          _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpServiceTypeId: Int
          _tmpServiceTypeId = _stmt.getLong(_columnIndexOfServiceTypeId).toInt()
          val _tmpServiceResourceId: Int
          _tmpServiceResourceId = _stmt.getLong(_columnIndexOfServiceResourceId).toInt()
          val _tmpWasRemoved: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfWasRemoved).toInt()
          _tmpWasRemoved = _tmp != 0
          val _tmpAddress: AddressModel?
          val _tmpAddress_: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress_ = null
          } else {
            _tmpAddress_ = _stmt.getText(_columnIndexOfAddress)
          }
          _tmpAddress = __addressTypeConverter.jsonToFeature(_tmpAddress_)
          val _tmpFeature: Feature?
          val _tmpFeature_: String?
          if (_stmt.isNull(_columnIndexOfFeature)) {
            _tmpFeature_ = null
          } else {
            _tmpFeature_ = _stmt.getText(_columnIndexOfFeature)
          }
          _tmpFeature = __featureConverter.jsonToFeature(_tmpFeature_)
          val _tmpDetails: LocationDetailsModel?
          val _tmpDetails_: String?
          if (_stmt.isNull(_columnIndexOfDetails)) {
            _tmpDetails_ = null
          } else {
            _tmpDetails_ = _stmt.getText(_columnIndexOfDetails)
          }
          _tmpDetails = __locationDetailsConverter.jsonToFeature(_tmpDetails_)
          _result =
              LocationSummaryEntity(_tmpLocationId, _tmpName, _tmpServiceTypeId, _tmpServiceResourceId, _tmpWasRemoved, _tmpAddress, _tmpFeature, _tmpDetails)
        } else {
          // With no matching row, error throws IllegalStateException inside the Flow, which
          // reaches the collector; for example, a collector still active when deleteAll runs gets
          // this exception on the next run.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.dorsafen.talrezo.coresdk.infrastructure.database.location.model.LocationSummaryEntity>.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getLocations(serviceTypeId: Int?, searchQuery: String): Flow<List<LocationSummaryEntity>> {
    // COALESCE lets a null type mean no type filter. The search text is matched against name as a
    // LIKE pattern used exactly as given, and against the stored address text as a substring by
    // wrapping it in percent signs.
    val _sql: String = "SELECT * FROM locationSummary WHERE serviceTypeId = COALESCE(?, serviceTypeId) AND (name LIKE ? OR address LIKE '%' || ? || '%') AND wasRemoved = 0"
    return createFlow(__db, false, arrayOf("locationSummary")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding NULL makes COALESCE return each row's own serviceTypeId, so the comparison holds
        // for every row whose type is not NULL; passing 3 instead keeps only rows with type 3.
        if (serviceTypeId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, serviceTypeId.toLong())
        }
        _argIndex = 2
        // The same searchQuery fills placeholders 2 and 3. With "Main", a row matches if its name
        // is "Main" (SQLite's LIKE ignores ASCII case by default) or its address text contains
        // "Main". Percent or underscore characters in the query act as wildcards in both places.
        _stmt.bindText(_argIndex, searchQuery)
        _argIndex = 3
        _stmt.bindText(_argIndex, searchQuery)
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfServiceTypeId: Int = getColumnIndexOrThrow(_stmt, "serviceTypeId")
        val _columnIndexOfServiceResourceId: Int = getColumnIndexOrThrow(_stmt, "serviceResourceId")
        val _columnIndexOfWasRemoved: Int = getColumnIndexOrThrow(_stmt, "wasRemoved")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfFeature: Int = getColumnIndexOrThrow(_stmt, "feature")
        val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
        val _result: MutableList<LocationSummaryEntity> = mutableListOf<LocationSummaryEntity>()
        // Rows are mapped in the same way as in getLocationsSummary, so a change to the column
        // mapping has to be made in every read method.
        while (_stmt.step()) {
          val _item: LocationSummaryEntity
          val _tmpLocationId: String
          _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpServiceTypeId: Int
          _tmpServiceTypeId = _stmt.getLong(_columnIndexOfServiceTypeId).toInt()
          val _tmpServiceResourceId: Int
          _tmpServiceResourceId = _stmt.getLong(_columnIndexOfServiceResourceId).toInt()
          val _tmpWasRemoved: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfWasRemoved).toInt()
          _tmpWasRemoved = _tmp != 0
          val _tmpAddress: AddressModel?
          val _tmpAddress_: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress_ = null
          } else {
            _tmpAddress_ = _stmt.getText(_columnIndexOfAddress)
          }
          // The address is decoded from the stored text after matching, so the LIKE above searches
          // the converter's text form and not the AddressModel fields.
          _tmpAddress = __addressTypeConverter.jsonToFeature(_tmpAddress_)
          val _tmpFeature: Feature?
          val _tmpFeature_: String?
          if (_stmt.isNull(_columnIndexOfFeature)) {
            _tmpFeature_ = null
          } else {
            _tmpFeature_ = _stmt.getText(_columnIndexOfFeature)
          }
          _tmpFeature = __featureConverter.jsonToFeature(_tmpFeature_)
          val _tmpDetails: LocationDetailsModel?
          val _tmpDetails_: String?
          if (_stmt.isNull(_columnIndexOfDetails)) {
            _tmpDetails_ = null
          } else {
            _tmpDetails_ = _stmt.getText(_columnIndexOfDetails)
          }
          _tmpDetails = __locationDetailsConverter.jsonToFeature(_tmpDetails_)
          _item =
              LocationSummaryEntity(_tmpLocationId, _tmpName, _tmpServiceTypeId, _tmpServiceResourceId, _tmpWasRemoved, _tmpAddress, _tmpFeature, _tmpDetails)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * An exact match on a non-null type, combined with the same removal filter as the other list
   * queries.
   */
  public override fun getLocationsByServiceTypeId(serviceTypeId: Int): Flow<List<LocationSummaryEntity>> {
    val _sql: String = "SELECT * FROM locationSummary WHERE serviceTypeId = ? AND wasRemoved = 0"
    return createFlow(__db, false, arrayOf("locationSummary")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The Int is widened to Long for binding, matching how serviceTypeId is written by the
        // upsert adapter.
        _stmt.bindLong(_argIndex, serviceTypeId.toLong())
        val _columnIndexOfLocationId: Int = getColumnIndexOrThrow(_stmt, "locationId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfServiceTypeId: Int = getColumnIndexOrThrow(_stmt, "serviceTypeId")
        val _columnIndexOfServiceResourceId: Int = getColumnIndexOrThrow(_stmt, "serviceResourceId")
        val _columnIndexOfWasRemoved: Int = getColumnIndexOrThrow(_stmt, "wasRemoved")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _columnIndexOfFeature: Int = getColumnIndexOrThrow(_stmt, "feature")
        val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
        val _result: MutableList<LocationSummaryEntity> = mutableListOf<LocationSummaryEntity>()
        while (_stmt.step()) {
          val _item: LocationSummaryEntity
          val _tmpLocationId: String
          _tmpLocationId = _stmt.getText(_columnIndexOfLocationId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpServiceTypeId: Int
          _tmpServiceTypeId = _stmt.getLong(_columnIndexOfServiceTypeId).toInt()
          val _tmpServiceResourceId: Int
          _tmpServiceResourceId = _stmt.getLong(_columnIndexOfServiceResourceId).toInt()
          val _tmpWasRemoved: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfWasRemoved).toInt()
          _tmpWasRemoved = _tmp != 0
          val _tmpAddress: AddressModel?
          val _tmpAddress_: String?
          if (_stmt.isNull(_columnIndexOfAddress)) {
            _tmpAddress_ = null
          } else {
            _tmpAddress_ = _stmt.getText(_columnIndexOfAddress)
          }
          // Converters run for every row on every emission, so a large table decodes all three
          // text columns each time the table changes.
          _tmpAddress = __addressTypeConverter.jsonToFeature(_tmpAddress_)
          val _tmpFeature: Feature?
          val _tmpFeature_: String?
          if (_stmt.isNull(_columnIndexOfFeature)) {
            _tmpFeature_ = null
          } else {
            _tmpFeature_ = _stmt.getText(_columnIndexOfFeature)
          }
          _tmpFeature = __featureConverter.jsonToFeature(_tmpFeature_)
          val _tmpDetails: LocationDetailsModel?
          val _tmpDetails_: String?
          if (_stmt.isNull(_columnIndexOfDetails)) {
            _tmpDetails_ = null
          } else {
            _tmpDetails_ = _stmt.getText(_columnIndexOfDetails)
          }
          _tmpDetails = __locationDetailsConverter.jsonToFeature(_tmpDetails_)
          _item =
              LocationSummaryEntity(_tmpLocationId, _tmpName, _tmpServiceTypeId, _tmpServiceResourceId, _tmpWasRemoved, _tmpAddress, _tmpFeature, _tmpDetails)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs writable in a transaction, and its write invalidates locationSummary, so active Flows run
   * again and drop the deleted rows.
   */
  public override suspend fun deleteRemovedLocations(): Unit = performSuspending(__db, false, true)
      { _connection ->
    val _sql: String = "DELETE FROM locationSummary WHERE wasRemoved = 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // A DELETE returns no rows, so a single step carries out the whole statement.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every row whether flagged or not; afterwards the list Flows emit empty lists, and an
   * open getLocationSummaryById Flow throws as noted there.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection
      ->
    val _sql: String = "DELETE FROM locationSummary"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Stepped once for the same reason as in deleteRemovedLocations; the statement is closed in
      // finally even if the delete fails.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Lists exactly the three converter classes that the lazy fields look up; if any of them is
     * not registered with the database, the first bind or read that needs it throws.
     */
    public fun getRequiredConverters(): List<KClass<*>> = listOf(AddressTypeConverter::class,
        FeatureConverter::class, LocationDetailsConverter::class)
  }
}
