/*
 * Holds the details of one off-street parking location as an immutable value. Implementing
 * Serializable lets it be written with Java serialization.
 */
package com.dorsafen.talrezo.parkingsdk.domain.map.model

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationDetailsModel
import com.dorsafen.talrezo.mapsdk.domain.parkinghelper.ParkingPredictionType

import java.io.Serializable

/**
 * The name and id are required. Address, coordinates, details and instructions may be null. The
 * three prediction fields default to null, so callers without prediction data can leave them out.
 */
data class OffStreetParkingDetailModel(
    val locationId: String,
    val name: String,
    val description: String?,
    val address: String?,
    val details: LocationDetailsModel?,
    val latitude: Double?,
    val longitude: Double?,
    val instructionsTitle: String?,
    val instructions: List<String>?,
    val predictionType: ParkingPredictionType? = null,
    val predictionSchedule: String? = null,
    val lastUpdated: Long? = null
) : Serializable
