/*
 * Carries out PredictionsDao using Room's SQLite statement API. The writes go through two adapters
 * built once. They bind an entity's id, its parkingType and its Feature, with the Feature turned
 * into JSON text by a FeatureConverter that both the adapters and the readers share. Each read
 * prepares a SELECT and maps every row back to a ParkingPredictionsEntity by turning the JSON back
 * into a Feature. Each read is wrapped in a Flow that runs the query again after
 * ParkingPredictions changes.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.database.parkinghelper

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.dorsafen.talrezo.coresdk.infrastructure.database.converter.FeatureConverter
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingType
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.ParkingPredictionsEntity
import com.mapbox.geojson.Feature
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_NULLABLE", "RedundantNullableReturnType", "KotlinRedundantDiagnosticSuppress"])
public class PredictionsDao_Impl(
  __db: RoomDatabase,
) : PredictionsDao {
  private val __db: RoomDatabase

  /**
   * The converter is looked up on first use only. If the database was not given a
   * FeatureConverter, the first read or write fails with "Required value was null."
   */
  private val __featureConverter: FeatureConverter by lazy {
    __db.getTypeConverter(FeatureConverter::class) ?: error("Required value was null.")
  }

  private val __insertAdapterOfParkingPredictionsEntity: EntityInsertAdapter<ParkingPredictionsEntity>

  private val __updateAdapterOfParkingPredictionsEntity: EntityDeleteOrUpdateAdapter<ParkingPredictionsEntity>
  /**
   * The adapters are built once here, so every insert or update reuses one SQL text and one
   * binding routine.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfParkingPredictionsEntity = object :
        EntityInsertAdapter<ParkingPredictionsEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `ParkingPredictions` (`id`,`parkingType`,`feature`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ParkingPredictionsEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.parkingType)
        val _tmpFeature: Feature = entity.feature
        // The Feature is stored as JSON text. A null result from the converter is written as SQL
        // NULL instead.
        val _tmp: String? = __featureConverter.featureToJson(_tmpFeature)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
      }
    }
    this.__updateAdapterOfParkingPredictionsEntity = object :
        EntityDeleteOrUpdateAdapter<ParkingPredictionsEntity>() {
      // The id is bound twice. Parameters 1 to 3 set the values and parameter 4 picks the row, so
      // an update keeps the row's id.
      protected override fun createQuery(): String = "UPDATE OR REPLACE `ParkingPredictions` SET `id` = ?,`parkingType` = ?,`feature` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: ParkingPredictionsEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.parkingType)
        val _tmpFeature: Feature = entity.feature
        val _tmp: String? = __featureConverter.featureToJson(_tmpFeature)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp)
        }
        statement.bindText(4, entity.id)
      }
    }
  }

  /**
   * The false and true flags run the work on a writable connection inside a transaction. A
   * duplicate id replaces the stored row instead of failing.
   */
  public override suspend fun insert(predictions: Array<ParkingPredictionsEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfParkingPredictionsEntity.insert(_connection, predictions)
  }

  /**
   * This updates the row whose id matches. If no row matches, nothing is written and no error is
   * raised.
   */
  public override suspend fun update(prediction: ParkingPredictionsEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfParkingPredictionsEntity.handle(_connection, prediction)
  }

  public override fun getAll(): Flow<List<ParkingPredictionsEntity>> {
    val _sql: String = "SELECT * FROM ParkingPredictions"
    // The table name lets createFlow run the query when the Flow is collected and again after each
    // write to ParkingPredictions, emitting a new list each time.
    return createFlow(__db, false, arrayOf("ParkingPredictions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are found by name once per run, before the row loop. A missing column
        // throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfParkingType: Int = getColumnIndexOrThrow(_stmt, "parkingType")
        val _columnIndexOfFeature: Int = getColumnIndexOrThrow(_stmt, "feature")
        val _result: MutableList<ParkingPredictionsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ParkingPredictionsEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpParkingType: String
          _tmpParkingType = _stmt.getText(_columnIndexOfParkingType)
          val _tmpFeature: Feature
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfFeature)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfFeature)
          }
          // Stored GeoJSON text becomes a Feature here. If the converter returns null, the error
          // below ends the whole run, so one bad row gives no list at all.
          val _tmp_1: Feature? = __featureConverter.jsonToFeature(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'com.mapbox.geojson.Feature', but it was NULL.")
          } else {
            _tmpFeature = _tmp_1
          }
          _item = ParkingPredictionsEntity(_tmpId,_tmpParkingType,_tmpFeature)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getByParkingType(parkingType: ParkingType): Flow<List<ParkingPredictionsEntity>> {
    val _sql: String = "SELECT * FROM ParkingPredictions WHERE parkingType = ?"
    return createFlow(__db, false, arrayOf("ParkingPredictions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The enum is bound as "ON_STREET_PARKING" or "OFF_STREET_PARKING". Rows whose stored
        // string is spelled any other way are never returned.
        _stmt.bindText(_argIndex, parkingTypeToString(parkingType))
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfParkingType: Int = getColumnIndexOrThrow(_stmt, "parkingType")
        val _columnIndexOfFeature: Int = getColumnIndexOrThrow(_stmt, "feature")
        val _result: MutableList<ParkingPredictionsEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ParkingPredictionsEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpParkingType: String
          _tmpParkingType = _stmt.getText(_columnIndexOfParkingType)
          val _tmpFeature: Feature
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfFeature)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfFeature)
          }
          val _tmp_1: Feature? = __featureConverter.jsonToFeature(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'com.mapbox.geojson.Feature', but it was NULL.")
          } else {
            _tmpFeature = _tmp_1
          }
          _item = ParkingPredictionsEntity(_tmpId,_tmpParkingType,_tmpFeature)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM ParkingPredictions"
    // A single step runs the DELETE, and an empty table simply loses nothing. Open Flows then run
    // again and emit an empty list.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun parkingTypeToString(_value: ParkingType): String {
    // The when has no else branch, so a new ParkingType constant stops this from compiling until
    // it is mapped to a string.
    val _result: String = when (_value) {
      ParkingType.ON_STREET_PARKING -> "ON_STREET_PARKING"
      ParkingType.OFF_STREET_PARKING -> "OFF_STREET_PARKING"
    }
    return _result
  }

  public companion object {
    /**
     * This lists the converter the database must be given, which the lazy lookup above relies on.
     */
    public fun getRequiredConverters(): List<KClass<*>> = listOf(FeatureConverter::class)
  }
}
