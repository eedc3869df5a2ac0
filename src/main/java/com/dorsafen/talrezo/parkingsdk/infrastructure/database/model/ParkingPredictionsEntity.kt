/*
 * Pairs a Mapbox GeoJSON Feature with an id and a parking type string.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.database.model

import com.mapbox.geojson.Feature

data class ParkingPredictionsEntity(
    val id: String,
    val parkingType: String,
    val feature: Feature
)
