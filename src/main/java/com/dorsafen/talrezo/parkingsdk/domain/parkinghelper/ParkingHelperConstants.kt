/*
 * Keeps the GeoJSON property keys for parking features in one place, so code that reads or sets
 * feature properties uses the same strings.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkinghelper

object ParkingHelperConstants {
    // Geojson properties
    const val PROPERTY_ID = "id"
    const val PROPERTY_EXTERNAL_PARK_ID = "externalParkId"
    const val PROPERTY_SCHEDULE = "schedule"
    const val PROPERTY_PREDICTION_SCHEDULE = "predictionSchedule"
    const val PROPERTY_LAST_UPDATED = "lastUpdated"
    const val PROPERTY_PREDICTION = "prediction"
    const val PROPERTY_PREDICTION_COLOR = "predictionColor"
    const val PROPERTY_PARKING_TYPE = "parkingType"
}
