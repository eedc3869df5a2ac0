/*
 * Carries the settings and callbacks of an electric-station map context as one value implementing
 * MapContextConfiguration; station taps arrive as Mapbox GeoJSON Features.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.electric

import androidx.compose.runtime.MutableState
import com.dorsafen.talrezo.mapsdk.domain.location.model.SelectedSearchResultModel
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextTopBarConfiguration
import com.mapbox.geojson.Feature

/**
 * Unlike the other fields, selectedSearchResult is a Compose MutableState, so every holder of this
 * configuration reads and writes one shared value.
 */
data class ElectricMapContextConfiguration(
    val topBarConfiguration: MapContextTopBarConfiguration,
    val searchBarPlaceholder: String? = null,
    val searchBarQuery: String? = null,
    val onStationClick: (Feature) -> Unit,
    val onCenterMyLocationButtonClick: () -> Unit,
    val favoriteButtonConfiguration: FavoriteButtonConfiguration,
    val selectedSearchResult: MutableState<SelectedSearchResultModel?>
) : MapContextConfiguration
