/*
 * Converts parking prediction GeoJSON features from the server into ParkingPredictionModel values,
 * maps those models to and from database entities, and writes prediction results onto location
 * features. Feature mapping and location merging both compute the gap between the prediction's
 * schedule time and the current time, in whole minutes, and store it as a lastUpdated property.
 * Both paths change the given Feature objects in place instead of copying them, so callers see the
 * added or removed properties on the instances they passed in. Dates are parsed through the
 * injected server formatter with one fixed UTC pattern.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.mapper

import com.dorsafen.talrezo.parkingsdk.infrastructure.di.ParkingServerDateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.PredictionModel
import com.dorsafen.talrezo.mapsdk.domain.parkinghelper.ParkingPredictionType
import com.dorsafen.talrezo.mapsdk.infrastructure.parkinghelper.mapper.PredictionsMapper
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionFilterModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingType
import com.dorsafen.talrezo.parkingsdk.infrastructure.database.model.ParkingPredictionsEntity
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs

internal class ParkingPredictionsMapper @Inject constructor(
    @ParkingServerDateTimeFormatter private val dateTimeFormatter: DateTimeFormatter,
    private val predictionsMapper: PredictionsMapper
) {
    /**
     * Each feature becomes one model, in the same order; see mapToParkingPredictionsModel for the
     * properties a feature must carry.
     */
    fun mapItems(items: List<Feature>) = items.map {
        mapToParkingPredictionsModel(it)
    }

    fun mapParkingPredictionModelToEntityList(predictions: List<ParkingPredictionModel>) = predictions.map {
        mapToParkingEntity(it)
    }

    fun mapEntityToParkingPredictionModelList(predictions: List<ParkingPredictionsEntity>): List<ParkingPredictionModel> {
        return predictions.map {
            mapEntityToParkingPredictionModel(it)
        }
    }

    /**
     * The stored parkingType string must equal the name of a ParkingType constant, or valueOf
     * throws; mapToParkingEntity writes it with name, so the round trip keeps it.
     */
    private fun mapEntityToParkingPredictionModel(entity: ParkingPredictionsEntity) =
        ParkingPredictionModel(
            id = entity.id,
            parkingType = ParkingType.valueOf(entity.parkingType),
            feature = entity.feature
        )

    private fun mapToParkingEntity(model: ParkingPredictionModel) =
        ParkingPredictionsEntity(
            id = model.id,
            parkingType = model.parkingType.name,
            feature = model.feature
        )

    /**
     * Expects a "prediction" object holding a "schedule" string, plus top-level "id" and
     * "parkingType" properties.
     */
    private fun mapToParkingPredictionsModel(feature: Feature): ParkingPredictionModel {
        val prediction = feature.getProperty("prediction").asJsonObject
        val currentDate = parseCurrentDate()?.time
        val scheduleDate = parseDate(prediction["schedule"].asString)?.time

        // abs gives the same gap whether the schedule lies before or after now; if either date
        // fails to parse, no lastUpdated is written.
        val diff = if(currentDate != null && scheduleDate != null) {
            abs(scheduleDate - currentDate)
        } else {
            null
        }

        return ParkingPredictionModel(
            id = feature.getStringProperty("id"),
            parkingType = ParkingType.valueOf(feature.getStringProperty("parkingType")),
            feature = feature.apply {
                // The minutes value is truncated, so a gap of 150000 ms gives 2. It goes inside
                // the nested prediction object, whereas mergePredictionsToLocation puts
                // lastUpdated at the top level of the location feature.
                diff?.let {
                    getProperty("prediction").asJsonObject.addProperty("lastUpdated", TimeUnit.MILLISECONDS.toMinutes(it))
                }
            }
        )
    }

    fun mergePredictionsToLocations(
        locations: List<LocationModel>,
        predictions: List<ParkingPredictionModel>?,
        filter: ParkingPredictionFilterModel?
    ): List<LocationModel> {
        // Null or empty predictions return the same list unchanged and skip the work for each
        // location.
        if(predictions.isNullOrEmpty()) {
            return locations
        }
        return locations.map {
            mergePredictionsToLocation(it, predictions, filter)
        }
    }

    fun mergePredictionsToLocation(
        location: LocationModel,
        predictions: List<ParkingPredictionModel>,
        filter: ParkingPredictionFilterModel?
    ): LocationModel {
        // Matches on the location feature's externalParkId; if ids are duplicated, only the first
        // prediction is used.
        val prediction = predictions.firstOrNull{ it.id == location.feature?.getStringProperty("externalParkId")}

        if(prediction == null) {
            return location
        }

        val mappedPrediction = predictionsMapper.mapToPredictionModel(prediction.feature)

        val currentDate = parseCurrentDate()?.time
        val scheduleDate = parseDate(mappedPrediction?.schedule)?.time

        val diff = if(currentDate != null && scheduleDate != null) {
            abs(scheduleDate - currentDate)
        } else {
            null
        }

        // The color must be a ParkingPredictionType name, or valueOf throws; NONE is used only
        // when there is no mapped prediction or no color.
        val parkingPredictionType = mappedPrediction?.color?.let { ParkingPredictionType.valueOf(it) }
            ?: ParkingPredictionType.NONE

        // Both branches first remove the old predictionColor and lastUpdated, so a repeated merge
        // leaves no stale values; when the filter turns off-street display off, nothing is added
        // back.
        if(filter != null && filter.data.showOffStreet.not()) {
            location.apply {
                feature?.removeProperty("predictionColor")
                feature?.removeProperty("lastUpdated")
            }
        } else {
            location.apply {
                feature?.removeProperty("predictionColor")
                feature?.removeProperty("lastUpdated")

                feature?.addProperty("predictionColor", JsonPrimitive(parkingPredictionType.name))
                diff?.let {
                    location.feature?.addProperty("lastUpdated", JsonPrimitive(TimeUnit.MILLISECONDS.toMinutes(it)))

                }
            }
        }


        return location
    }

    private fun parseDate(date: String?): Date? {
        return date?.let {
            dateTimeFormatter.parseDate(
                date = date,
                format = "yyyy-MM-dd'T'HH:mm:ss'Z'",
                timezone = timezoneUtc
            )
        }
    }

    /**
     * Formatting now and parsing it back with a seconds-only pattern drops the milliseconds, so
     * the current time has the same precision as parsed schedule dates.
     */
    private fun parseCurrentDate(): Date? {
        return dateTimeFormatter.parseDate(
            date = dateTimeFormatter.formatDate(
                date = Date().time,
                format = "yyyy-MM-dd'T'HH:mm:ss'Z'"
            ),
            format = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        )
    }

    private fun mapParkingPredictionType(prediction: PredictionModel?): ParkingPredictionType {
        if(prediction == null) {
            return ParkingPredictionType.NONE
        }
        return ParkingPredictionType.valueOf(prediction.color)
    }
}
