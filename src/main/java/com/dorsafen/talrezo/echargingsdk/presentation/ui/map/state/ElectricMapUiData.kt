/*
 * Flags and counters for the map screen's loading, error and favorite feedback, changed by the
 * MapUiState extensions through copy.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state

/**
 * The defaults show the map as loading. isFavoriteAdded stays null until setFavoriteUpdated stores
 * true or false.
 */
data class ElectricMapUiData(
    val isLoadingMap: Boolean = true,
    val isLoadingMapError: Boolean = false,
    val isLoadingStation: Boolean = false,
    val isLoadingStationError: Boolean = false,
    val isPreloadedStation: Boolean = false,
    val isValidatingServiceStatus: Boolean = false,
    val isUpdateFavoriteError: Boolean = false,
    val isFavoriteAdded: Boolean? = null,
    val isGenericError: Boolean = false,
    val showOnlyFavorites: Boolean = false,
    val terminatedServicesCount: Int = 0,
    val allowCenterOnMyPosition: Boolean = true,
)
