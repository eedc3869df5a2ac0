/*
 * Names the route string of the single map search destination.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.navigation

sealed class MapScreen(val route: String) {
    data object Search : MapScreen("map_search_screen")
}
