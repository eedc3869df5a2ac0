/*
 * Builds a PredictionModel from a map feature: the top-level "id" property plus the nested
 * "prediction" object, whose schedule, lastUpdated and color fields fill the model. Returns null
 * when either the id or the prediction object is absent.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.parkinghelper.mapper

import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.PredictionModel
import com.mapbox.geojson.Feature
import javax.inject.Inject

class PredictionsMapper @Inject constructor() {

    fun mapToPredictionModel(feature: Feature): PredictionModel? {
        val properties = feature.properties()
        val id = properties?.get(PROPERTY_PREDICTIONS_ID)?.asString
        val predictionModel = properties?.get(PROPERTY_PREDICTIONS)?.asJsonObject

        // Only the id and the prediction object are checked; the three nested fields are read
        // directly, so a missing one throws instead of giving null.
        if (id != null && predictionModel != null) {
            val schedule = predictionModel
                .asJsonObject
                .get(PROPERTY_SCHEDULE)
                .asString
            // Read as a number with asLong, so the JSON value must be numeric.
            val lastUpdated = predictionModel
                .asJsonObject
                .get(PROPERTY_LAST_UPDATED)
                .asLong
            val color = predictionModel
                .asJsonObject
                .get(PROPERTY_COLOR)
                .asString

            return PredictionModel(
                id = id,
                lastUpdated = lastUpdated,
                schedule = schedule,
                color = color
            )
        }
        return null
    }

    companion object {
        private const val PROPERTY_PREDICTIONS_ID = "id"
        private const val PROPERTY_PREDICTIONS = "prediction"
        private const val PROPERTY_SCHEDULE = "schedule"
        private const val PROPERTY_LAST_UPDATED = "lastUpdated"
        private const val PROPERTY_COLOR = "color"
    }

}
