/*
 * Extension functions that move any search UI state into the Data state while changing only the
 * chosen fields. Each one copies an existing Data and keeps its other fields. From Loading or
 * LocationLookup it builds a fresh Data from defaults, so a lookup's selected result and its error
 * are dropped.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.search

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.mapsdk.domain.geocode.model.AutocompleteGeocodeModel

/**
 * Both values are always replaced, so passing null clears them.
 */
internal fun MapSearchUiState.updateSearchBarPlaceholderAndQuery(
    searchBarPlaceholder: String?,
    searchBarQuery: String?,
): MapSearchUiState {
    return if (this is MapSearchUiState.Data) {
        this.copy(
            searchBarPlaceholder = searchBarPlaceholder,
            searchBarQuery = searchBarQuery,
        )
    } else {
        MapSearchUiState.Data(
            searchBarPlaceholder = searchBarPlaceholder,
            searchBarQuery = searchBarQuery,
        )
    }
}

/**
 * The features argument goes into sortedFeatures, and locations keeps its old value, or is empty
 * on a fresh Data.
 */
internal fun MapSearchUiState.updateResults(
    serviceTypes: List<ServiceTypeModel>,
    hereSearchResults: List<AutocompleteGeocodeModel>,
    features: List<LocationModel>,
): MapSearchUiState {
    return if (this is MapSearchUiState.Data) {
        this.copy(
            serviceTypes = serviceTypes,
            hereSearchResults = hereSearchResults,
            sortedFeatures = features,
        )
    } else {
        MapSearchUiState.Data(
            serviceTypes = serviceTypes,
            hereSearchResults = hereSearchResults,
            sortedFeatures = features,
        )
    }
}

internal fun MapSearchUiState.updateErrorState(throwable: Throwable): MapSearchUiState {
    return if (this is MapSearchUiState.Data) {
        this.copy(error = throwable)
    } else {
        MapSearchUiState.Data(error = throwable)
    }
}
