/*
 * Builds the content for the home map destination: MapScreen shares the caller's map state and
 * search selection, and each of its callbacks becomes a navigation action. Taps on pins, parking,
 * charging, scooters and cameras navigate in coroutines on the given scope and pass the current
 * map state or viewport to the target map. Filter, SOS, search and toll-calculator actions
 * navigate directly on the controller. Appointment requests open an authenticated web screen, with
 * strings resolved from context.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.commons.core.presentation.openMap
import com.dorsafen.talrezo.cooltrasdk.presentation.navigation.navigateToCooltraMap
import com.dorsafen.talrezo.mapsdk.domain.location.model.SelectedSearchResultModel
import com.dorsafen.talrezo.mapsdk.presentation.ui.navigation.extension.navigateToSearchView
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.map.MapScreen
import com.dorsafen.talrezo.trafficsdk.presentation.navigation.map.navigateToTrafficMapAndOpenServiceDetails
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * All parameters are captured when the lambda is built, not read from the composition. Because
 * selectedSearchResult is a MutableState, the screen and the caller that created it read and write
 * the same selection.
 */
fun homePageMapContent(
    mapState: MapState,
    bottomNavigationBarHeight: Dp,
    selectedSearchResult: MutableState<SelectedSearchResultModel?>,
    scope: CoroutineScope,
    navController: NavHostController,
    context: Context,
    webViewNavigationHandler: WebViewNavigationHandler
): @Composable (AnimatedContentScope.(entry: NavBackStackEntry) -> Unit) = {
    MapScreen(
        mapState = mapState,
        bottomNavigationBarHeight = bottomNavigationBarHeight,
        selectedSearchResult = selectedSearchResult,
        onPinPointClicked = { zoneId, hasParking, zoneName ->
            scope.launch {
                // Each map-tap handler is launched as a coroutine on scope rather than run inline
                // in the callback. Here the pin's parking flag is passed as hasPassesAvailable and
                // its zone id as onStreetId.
                navController.navigateToParkingMapWithConfiguration(
                    onStreetId = zoneId,
                    mapState = mapState,
                    hasPassesAvailable = hasParking,
                    zoneName = zoneName
                )
            }
        },
        onParkingMapClick = { locationId, external ->
            scope.launch {
                // The external flag from the tap is passed as
                // shouldClearParkingHelperFilterOnClose.
                navController.navigateToParkingDetailsFromMap(
                    locationId = locationId,
                    mapState = mapState,
                    shouldClearParkingHelperFilterOnClose = external
                )
            }
        },
        onElectricMapClick = { feature ->
            scope.launch {
                // The whole clicked feature is forwarded together with mapState, so the charging
                // map gets both the target and the current map view.
                navController.navigateToEchargingMapFromFeature(
                    mapState = mapState,
                    feature = feature
                )
            }
        },
        onScooterMapClick = { offer, coordinates ->
            scope.launch {
                // Unlike the other map targets, the scooter map gets only the offer and its
                // coordinates, not mapState.
                navController.navigateToCooltraMap(offer, coordinates)
            }
        },
        onCameraClick = { locationId, cameraId ->
            scope.launch {
                // Latitude, longitude and zoom are read from mapState when the tap happens, so the
                // traffic map gets the viewport as it was at that moment.
                navController.navigateToTrafficMapAndOpenServiceDetails(
                    locationId,
                    cameraId,
                    mapState.coordinates.latitude(),
                    mapState.coordinates.longitude(),
                    mapState.zoom
                )
            }
        },
        onNavigateToMapFilter = {
            navController.navigate(Screen.MapFilter.route) {
                // If MapFilter is already on top of the back stack, repeated taps reuse it instead
                // of stacking duplicate entries.
                launchSingleTop = true
            }
        },
        onSOSButtonClick = {
            navController.navigateToSOSScreen(it)
        },
        onNavigateToSearchView = { title, coordinates ->
            navController.navigateToSearchView(
                searchBarPlaceholder = context.getString(R.string.convergence_search_placeholder),
                searchBarQuery = title,
                coordinates = coordinates
            )
        },
        onNavigateToAppointment = { storeBookingId ->
            webViewNavigationHandler.handle(
                WebScreenNavData(
                    title = context.getString(R.string.in_store_service_title),
                    endpoint = context.getString(R.string.request_appointment_endpoint, storeBookingId),
                    isAuth = true
                )
            )
        },
        onNavigateToTollCalculator = {
            navController.navigate(Screen.TollCalculatorMap.route)
        }
    )
}
