/*
 * Holds the map screen's data state as one immutable value, separate from the display flags in
 * CooltraMapUiData.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel

/**
 * Defaults make a no-argument call the start state; scooters starts null, unlike the empty
 * locations list.
 */
data class CooltraMapData(
    val mapAction: MapAction = MapAction.NONE,
    val mapData: MapDataModel? = null,
    val locations: List<LocationModel> = emptyList(),
    val scooters: List<ScooterUiModel>? = null,
    val selectedScooter: ScooterUiModel? = null,
    val availableProfile: AvailableProfileModel? = null,
    val isLocationEnabled: Boolean = true,
    val isTerminated: Boolean = false,
)
