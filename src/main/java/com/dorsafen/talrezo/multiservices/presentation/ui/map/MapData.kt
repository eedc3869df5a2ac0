/*
 * Immutable bundle of map-screen state: base map data, the general and scooter location lists, the
 * selected feature's details, nearby bounds and parking predictions. Every field has a default, so
 * MapData() is an empty state, and as a data class it is changed through copy().
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.multiservices.domain.mapbox.model.FeatureDetailModel
import com.dorsafen.talrezo.multiservices.presentation.ui.map.model.MapDetailModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionModel
import com.mapbox.maps.CoordinateBounds

/**
 * The location lists default to empty, but onStreetPredictions defaults to null, so readers must
 * handle null apart from an empty list; currentPrediction is never null and falls back to type
 * NONE.
 */
data class MapData(
    val mapboxData: MapDataModel? = null,
    val lastUpdatedLocations: Long = 0,
    val locations: List<LocationModel> = emptyList(),
    val scooterLocations: List<LocationModel> = emptyList(),
    val detailModel: FeatureDetailModel? = null,
    val serviceTypeInformation: ServiceTypeAdditionalInformationModel? = null,
    val nearByBounds: CoordinateBounds? = null,
    val onStreetPredictions: List<ParkingPredictionModel>? = null,
    val currentPrediction: CurrentPredictionModel = CurrentPredictionModel(),
    val mapDetailModel: MapDetailModel? = null,
    val predictionZoneCoveredInMeters: Long? = null
)
