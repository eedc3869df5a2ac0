/*
 * Data half of the map screen state, which the MapUiState extensions replace by copying it.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.StationUiModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites.ElectricFavoriteModel

/**
 * Every field defaults to null or empty, so ElectricMapData() is the state before anything has
 * been loaded.
 */
data class ElectricMapData(
    val mapData: MapDataModel? = null,
    val locations: List<LocationModel> = emptyList(),
    val station: StationUiModel? = null,
    val favorites: List<ElectricFavoriteModel> = emptyList(),
)
