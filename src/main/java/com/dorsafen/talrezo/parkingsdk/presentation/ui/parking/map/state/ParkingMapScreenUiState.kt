package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state

/**
 * Data is the only subtype. All its parts have defaults, so Data() is a complete empty state.
 */
sealed class ParkingMapScreenUiState {
    data class Data(
        val uiState: ParkingScreenUiState = ParkingScreenUiState(),
        val data: ParkingScreenData = ParkingScreenData(),
        val mapData: ParkingScreenMapData = ParkingScreenMapData(),
    ) : ParkingMapScreenUiState()
}
