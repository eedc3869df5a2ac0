/*
 * Bundles what a parking map screen shows into one Serializable value: the map token and style,
 * locations, off-street detail, zone name, a location-enabled flag and on-street predictions.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.parkingsdk.domain.map.model.OffStreetParkingDetailModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionModel
import java.io.Serializable

/**
 * Only mapToken and mapStyle can be reassigned in place; every other field changes only through
 * copy(). The defaults give an empty screen: onStreetParkId is 0L, there are no locations, and
 * location stays enabled.
 */
data class ParkingScreenMapData(
    var mapToken: String? = null,
    var mapStyle: Pair<String, String>? = null,
    val onStreetParkId: Long = 0L,
    val locations: List<LocationModel> = emptyList(),
    val detailModel: OffStreetParkingDetailModel? = null,
    val serviceTypeInformation: ServiceTypeAdditionalInformationModel? = null,
    val zoneName: String? = null,
    val isLocationEnabled: Boolean = true,
    val onStreetPredictions: List<ParkingPredictionModel>? = null,
    val currentPrediction: CurrentPredictionModel = CurrentPredictionModel(),
    val timeUpdated: Long? = null,
    val predictionZoneCoveredInMeters: Long? = null
) : Serializable
