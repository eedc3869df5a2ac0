package com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state

/**
 * Data is the only subtype, so a when over it needs one branch.
 */
internal sealed class MapUiState {
    data class Data(
        val electricMapData: ElectricMapData = ElectricMapData(),
        val electricMapUiData: ElectricMapUiData = ElectricMapUiData(),
    ) : MapUiState()
}
