/*
 * Names the route string of the nested graph holding the search destination.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.navigation

sealed class MapSdkGraph(val route: String) {
    data object MapGraph : MapSdkGraph("map_graph")
}
