package com.dorsafen.talrezo.mapsdk.presentation.ui.navigation.extension

import android.net.Uri
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.search.MapSearchViewModel.Companion.DEFAULT_RESULT_LIMIT
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.search.MapSearchViewModel.Companion.DEFAULT_SEARCH_DEBOUNCE
import com.dorsafen.talrezo.mapsdk.presentation.ui.navigation.MapScreen
import com.mapbox.geojson.Point
import timber.log.Timber

/**
 * Shared key for the set and get functions below, so a value stored by one is found by the other.
 */
private const val SELECTED_RESULT_COORDINATES = "selectedResultCoordinates"

/**
 * Navigates to the search view with the following parameters
 *
 * @param serviceTypeId the optional service type id to request service type place results.
 * @param searchDebounce the time in milliseconds to debounce search requests. Default is 500 milliseconds.
 * @param serviceTypeResultsLimit the maximum number of service type search results to return. Default is 5.
 * @param locationsResultsLimit the maximum number of location search results to return. Default is 5.
 * @param hereResultsLimit the maximum number of Here API search results to return. Default is 5.
 * @param searchBarQuery the optional search bar query to be set.
 * @param coordinates optional parameter for requesting search from specific geographical points
 * @param searchBarPlaceholder the placeholder describing the search bar
 *
 * @throws IllegalArgumentException if the map SDK graph was not added to the navigation host
 */
fun NavHostController.navigateToSearchView(
    serviceTypeId: Int? = null,
    searchDebounce: Int = DEFAULT_SEARCH_DEBOUNCE,
    serviceTypeResultsLimit: Int = DEFAULT_RESULT_LIMIT,
    locationsResultsLimit: Int = DEFAULT_RESULT_LIMIT,
    hereResultsLimit: Int = DEFAULT_RESULT_LIMIT,
    searchBarPlaceholder: String,
    searchBarQuery: String? = null,
    coordinates: Point? = null
) {
    // Required values become bare path segments in a fixed order; optional ones are added only
    // when non-null, as name=value segments. With the defaults and placeholder "Find" this gives
    // "<route>/500/5/5/5/Find".
    val navRoute = buildString {
        append(MapScreen.Search.route)
        append("/$searchDebounce")
        append("/$serviceTypeResultsLimit")
        append("/$locationsResultsLimit")
        append("/$hereResultsLimit")
        append("/${Uri.encode(searchBarPlaceholder)}")
        if (serviceTypeId != null) {
            append("/serviceTypeId=$serviceTypeId")
        }
        if (coordinates != null) {
            // Latitude goes first here, although Point keeps longitude first.
            append("/latitude=${coordinates.latitude()}/longitude=${coordinates.longitude()}")
        }
        if (searchBarQuery != null) {
            append("/searchBarQuery=${Uri.encode(searchBarQuery)}")
        }
    }

    Timber.d("Navigating to route: $navRoute")

    try {
        // launchSingleTop stops a second Search entry being stacked if it is already on top.
        this.navigate(navRoute) { launchSingleTop = true }
    } catch (exception: IllegalArgumentException) {
        // Any IllegalArgumentException from navigate is rethrown with this message, and the
        // original exception is not attached as the cause.
        throw IllegalArgumentException("Add mapSdkGraph to Navigation Host")
    }
}

/**
 * Get the selected location coordinates from the current back stack entry
 *
 * @return the selected location coordinates
 */
fun NavHostController.getSelectedLocationCoordinatesFromCurrentBackStack(): Point? {
    // The value is removed, not just read, so a second call returns null until it is set again.
    // Also null when there is no current entry.
    return currentBackStackEntry
        ?.savedStateHandle
        ?.remove(key = SELECTED_RESULT_COORDINATES)
}

/**
 * Set the selected location coordinates to the current back stack entry
 *
 * @param latitude the latitude of the selected location
 * @param longitude the longitude of the selected location
 */
fun NavHostController.setSelectedLocationCoordinatesToCurrentBackStack(
    latitude: Double,
    longitude: Double,
): Unit? {
    // Point.fromLngLat takes longitude first, so the arguments are in the opposite order to this
    // function's parameters. Nothing is stored and null is returned when there is no current
    // entry.
    return currentBackStackEntry
        ?.savedStateHandle
        ?.set(
            key = SELECTED_RESULT_COORDINATES,
            value = Point.fromLngLat(longitude, latitude)
        )
}
