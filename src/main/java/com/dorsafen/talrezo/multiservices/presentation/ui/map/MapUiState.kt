/*
 * Groups map content and UI flags into one Data state, and both default to fresh instances.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map

sealed class MapUiState {
    data class Data(
        val mapData: MapData = MapData(),
        val uiData: MapUiData = MapUiData()
    ) : MapUiState()
}
