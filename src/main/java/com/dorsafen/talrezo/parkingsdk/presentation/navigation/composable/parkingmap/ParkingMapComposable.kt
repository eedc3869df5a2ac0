/*
 * Registers the parking map screen as a navigation destination and routes its navigation requests.
 * The route accepts a set of nullable arguments, so the screen can open with or without them. When
 * the destination composes, it reads a vehicle id from the nav controller and renders
 * ParkingMapScreen with the shared map state and search-result state. Each navigation callback
 * either goes to the caller or is handled locally on navController. Local moves to vehicles,
 * history, new vehicle, session review and prediction filters run inside coroutines launched on
 * the destination's composition scope.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.navigation.composable.parkingmap

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.mapsdk.domain.location.model.SelectedSearchResultModel
import com.dorsafen.talrezo.mapsdk.presentation.R
import com.dorsafen.talrezo.mapsdk.presentation.ui.navigation.extension.navigateToSearchView
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.HistoryScreen
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ParkingGraph
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ParkingGraph.MapGraph.Companion.getRoute
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.VehicleScreen
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.getNewCreatedVehicleId
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.ParkingMapScreen
import com.dorsafen.talrezo.uitoolkit.ui.upsell.UpsellHandler
import com.mapbox.geojson.Point
import kotlinx.coroutines.launch

fun NavGraphBuilder.parkingMapComposable(
    navController: NavHostController,
    mapState: MapState,
    selectedSearchResult: MutableState<SelectedSearchResultModel?>,
    upsellHandler: UpsellHandler,
    onNavigateToActivation: () -> Unit,
    onNavigateToTollCalculator: () -> Unit,
    onNavigateToPaymentMethodError: () -> Unit,
    onNavigateToFeedbackError: () -> Unit,
    onNavigateToWebScreen: (url: String, title: String, fromSpecialEntry: Boolean) -> Unit
) {
    // Argument names here must match the placeholders in the route from getRoute(), or their
    // values will not be extracted from the route.
    composable(
        route = ParkingGraph.MapGraph.MapScreen.getRoute(),
        arguments = listOf(
            navArgument("routeSource") {
                // Nullable means the argument may be missing from the route, so the screen can
                // open plainly or with any combination of these values.
                nullable = true
                type = NavType.StringType
            },
            navArgument("routePath") {
                nullable = true
                type = NavType.StringType
            },
            navArgument("locationId") {
                // No type is set from here on, so Navigation's default handling decides how these
                // values are parsed; only nullability is declared.
                nullable = true
            },
            navArgument("onStreetId") {
                nullable = true
            },
            navArgument("latitude") {
                nullable = true
            },
            navArgument("longitude") {
                nullable = true
            },
            navArgument("zoom") {
                nullable = true
            },
            navArgument("clearParkingHelperFilterOnClose") {
                nullable = true
            },
            navArgument("hasPassesAvailable") {
                nullable = true
            },
            navArgument("zoneName") {
                nullable = true
            },
            navArgument("transactionId") {
                nullable = true
            }
        )
    ) {
        // The context is used only to look up the search bar placeholder string when a search
        // starts.
        val context = LocalContext.current
        // The scope belongs to this destination's composition, so a launched navigation is
        // cancelled if the destination leaves composition before the coroutine runs.
        val scope = rememberCoroutineScope()
        // This value is read again on every recomposition of the destination and passed on as
        // newAddedVehicleId, so the screen always sees the controller's current value.
        val newCreatedVehicleId = navController.getNewCreatedVehicleId()
        // Search navigation is the one local route not launched on the scope. It passes the
        // parking-lots service type id, the user's text and the target point straight to
        // navigateToSearchView.
        ParkingMapScreen(
            mapState = mapState,
            selectedSearchResult = selectedSearchResult,
            upsellHandler = upsellHandler,
            newAddedVehicleId = newCreatedVehicleId,
            onNavigateToActivation = onNavigateToActivation,
            onNavigateToVehicles = {
                scope.launch {
                    // Each local navigation runs in its own launched coroutine rather than
                    // directly inside the callback.
                    navController.navigate(VehicleScreen.VehicleList.route)
                }
            },
            onNavigateToHistory = {
                scope.launch {
                    navController.navigate(HistoryScreen.HistoryList.route)
                }
            },
            onNavigateToSearchView = { userInput: String, target: Point ->
                navController.navigateToSearchView(
                    serviceTypeId = DigitalServiceType.PARKING_LOTS.id,
                    searchBarPlaceholder = context.getString(R.string.search_parking_placeholder),
                    searchBarQuery = userInput,
                    coordinates = target
                )
            },
            onNavigateToNewVehicle = {
                scope.launch {
                    navController.navigate(VehicleScreen.AddNewVehicle.route)
                }
            },
            onNavigateToParkingReview = {
                scope.launch {
                    // Goes through a navController extension rather than a fixed route string like
                    // the vehicle and history moves.
                    navController.navigateToTerminatedSessionsReview()
                }
            },
            onNavigateToTollCalculator = onNavigateToTollCalculator,
            onNavigateToPaymentMethodError = onNavigateToPaymentMethodError,
            onNavigateToFeedbackError = onNavigateToFeedbackError,
            onNavigateToPredictionFilters = {
                scope.launch {
                    // Like the other launched moves, this pushes a new destination onto the back
                    // stack. The map screen stays beneath it, and onClose pops the map itself.
                    navController.navigateToParkingHelperFilters()
                }
            },
            onNavigateToWebScreen = onNavigateToWebScreen,
            onClose = navController::popBackStack
        )
    }
}
