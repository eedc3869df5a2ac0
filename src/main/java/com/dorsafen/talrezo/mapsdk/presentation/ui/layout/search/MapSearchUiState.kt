/*
 * Models the map search screen as loading, as a data state of result lists and search bar text, or
 * as a lookup of one selected result, where the last two each carry an optional error.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.search

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.mapsdk.domain.geocode.model.AutocompleteGeocodeModel
import com.dorsafen.talrezo.mapsdk.domain.location.model.SelectedSearchResultModel

sealed class MapSearchUiState {
    data object Loading : MapSearchUiState()

    /**
     * Every field has a default, so a Data can be built from only the fields at hand.
     */
    data class Data(
        val serviceTypes: List<ServiceTypeModel> = emptyList(),
        val hereSearchResults: List<AutocompleteGeocodeModel> = emptyList(),
        val locations: List<LocationModel> = emptyList(),
        val sortedFeatures: List<LocationModel> = emptyList(),
        val searchBarPlaceholder: String? = null,
        val searchBarQuery: String? = null,

        val error: Throwable? = null,
    ) : MapSearchUiState()

    data class LocationLookup(
        val selectedSearchResultModel: SelectedSearchResultModel,

        val error: Throwable? = null,
    ) : MapSearchUiState()
}
