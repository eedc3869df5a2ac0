/*
 * Models the toll calculator map screen as either a loading placeholder or a full snapshot of
 * routes, search data and view navigation, which the state extension functions replace through
 * copy.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.state

import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result.LocationItemData
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.viewtype.TollCalculatorMapViewContentType

sealed class TollCalculatorMapUiState {

    data class Data(
        val mapData: MapDataModel,
        val configViewTypeStack: List<TollCalculatorMapViewContentType> = listOf(
            TollCalculatorMapViewContentType.DESTINATION_SEARCH
        ),
        val configViewTypeStackSize: Int = 1,
        val startLocation: LocationItemData,
        val stepsLocations: List<LocationItemData>,
        val destinationLocation: LocationItemData,
        val allowMoreSteps: Boolean = true,
        val routeData: TollCalculatorRouteData = TollCalculatorRouteData(),
        val searchItems: List<String> = emptyList(),
        val searchHistoryItems: List<String> = emptyList()
    ) : TollCalculatorMapUiState()

    /**
     * Every state extension casts to Data, so calling any of them in this state throws
     * ClassCastException.
     */
    data object Initializing : TollCalculatorMapUiState()
}
