/*
 * Represents the map filter screen as three states: loading, a finished success marker, or loaded
 * data holding the filter categories, favourites switch, current error and the submitting and
 * filter flags.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter

import com.dorsafen.talrezo.multiservices.domain.mapfilters.model.MapFilterCategoryModel

sealed class MapFilterUiState {

    data object Initializing : MapFilterUiState()

    data object Success : MapFilterUiState()

    /**
     * The extension helpers only work on this state; the electric and parking prediction flags
     * start false unless given.
     */
    data class Data(
        val showAllFavorites: Boolean,
        val options: List<MapFilterCategoryModel> = emptyList(),
        val errorType: MapFilterErrorType? = null,
        val isSubmitting: Boolean = false,
        val electricFiltersApplied: Boolean = false,
        val parkingPredictionsFiltersApplied: Boolean = false,
        val showParkingPredictionsFilters: Boolean = false,
    ) : MapFilterUiState()
}
