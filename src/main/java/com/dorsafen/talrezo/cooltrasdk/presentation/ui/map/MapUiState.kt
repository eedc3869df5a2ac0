package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.mapbox.maps.CoordinateBounds

sealed class MapUiState {
    /**
     * Every field has a default, so Data() gives an empty state with nearMeBounds null.
     */
    data class Data(
        val cooltraMapData: CooltraMapData = CooltraMapData(),
        val cooltraMapUiData: CooltraMapUiData = CooltraMapUiData(),
        val nearMeBounds: CoordinateBounds? = null
    ) : MapUiState()
}
