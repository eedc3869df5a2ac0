/*
 * Bundles a parking id and ParkingType with the matching Mapbox GeoJSON Feature.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model

import com.mapbox.geojson.Feature
import java.io.Serializable

data class ParkingPredictionModel(
    val id: String,
    val parkingType: ParkingType,
    val feature: Feature,
) : Serializable
