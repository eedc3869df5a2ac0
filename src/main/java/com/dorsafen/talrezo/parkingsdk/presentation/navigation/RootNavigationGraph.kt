/*
 * Assembles the parking feature's navigation into four nested graphs inside a caller's NavHost:
 * service activation, parking map, vehicles and history. parkingSDKGraph is the entry point. It
 * hands the shared NavHostController and the host's callbacks to each sub-graph builder, and each
 * builder registers its screen destinations through helper extension functions. The map graph's
 * request to open activation is resolved here by navigating to the activation graph on the same
 * controller. The vehicle graph returns a newly created vehicle id to the screen below it through
 * back stack saved state, using the paired set and get helpers at the end.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import androidx.navigation.navigation
import com.dorsafen.talrezo.mapsdk.domain.location.model.SelectedSearchResultModel
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.notificationssdk.domain.push.model.ParkingNavigationLinkModel
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ParkingGraph.Companion.getRoute
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ParkingGraph.MapGraph.Companion.getRoute
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.composable.history.parkingHistoryComposable
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.composable.parkingmap.parkingHelperFiltersComposable
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.composable.parkingmap.parkingMapComposable
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.composable.parkingmap.parkingReviewComposable
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.composable.parkingmap.parkingWalkthroughComposable
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.composable.serviceactivation.navigateToParkingServiceActivation
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.composable.serviceactivation.parkingServiceActivationComposable
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.composable.vehicle.addNewVehicleComposable
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.composable.vehicle.vehicleDetailsComposable
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.composable.vehicle.vehicleListComposable
import com.dorsafen.talrezo.uitoolkit.ui.upsell.UpsellHandler

/**
 * Every sub-graph gets the same navController, so a destination in one graph can navigate to
 * routes of another. Host callbacks pass through unchanged, except the activation request, which
 * is wired below.
 */
fun NavGraphBuilder.parkingSDKGraph(
    navController: NavHostController,
    mapState: MapState,
    navigationLink: ParkingNavigationLinkModel,
    selectedSearchResult: MutableState<SelectedSearchResultModel?>,
    upsellHandler: UpsellHandler,
    onParkingHelperFiltersApplied: () -> Unit,
    onNavigateToTollCalculator: () -> Unit,
    onNavigateToPaymentMethodError: () -> Unit,
    onNavigateToFeedbackError: () -> Unit,
    onNavigateToContacts: () -> Unit,
    onNavigateToWebScreen: (url: String, title: String, showClearCache: Boolean) -> Unit,
    onActivationComplete: () -> Unit,
) {
    parkingServiceActivationGraph(
        navController = navController,
        onActivationComplete = onActivationComplete
    )

    parkingMapGraph(
        navController = navController,
        mapState = mapState,
        navigationLink = navigationLink,
        selectedSearchResult = selectedSearchResult,
        upsellHandler = upsellHandler,
        onParkingHelperFiltersApplied = onParkingHelperFiltersApplied,
        onNavigateToActivation = {
            navController.navigateToParkingServiceActivation()
        },
        onNavigateToTollCalculator = onNavigateToTollCalculator,
        onNavigateToPaymentMethodError = onNavigateToPaymentMethodError,
        onNavigateToFeedbackError = onNavigateToFeedbackError,
        onNavigateToWebScreen = onNavigateToWebScreen,
    )

    vehicleMapGraph(navController, onNavigateToContacts)

    historyGraph(navController)
}

fun NavGraphBuilder.parkingServiceActivationGraph(
    navController: NavHostController,
    onActivationComplete: () -> Unit,
) {
    // Navigating to the graph route lands on its start destination, ActivationScreen.EntryPoint.
    navigation(
        startDestination = ActivationScreen.EntryPoint.route,
        route = ActivationGraph.ServiceActivationGraph.route,
        arguments = listOf(
            navArgument("shouldPopOnComplete") {
                // The argument is non-nullable and given no default here, so a value is required
                // whenever this graph is navigated to.
                nullable = false
            },
        ),
    ) {
        parkingServiceActivationComposable(navController, onActivationComplete)
    }
}

fun NavGraphBuilder.parkingMapGraph(
    navController: NavHostController,
    mapState: MapState,
    navigationLink: ParkingNavigationLinkModel,
    selectedSearchResult: MutableState<SelectedSearchResultModel?>,
    upsellHandler: UpsellHandler,
    onParkingHelperFiltersApplied: () -> Unit,
    onNavigateToActivation: () -> Unit,
    onNavigateToTollCalculator: () -> Unit,
    onNavigateToPaymentMethodError: () -> Unit,
    onNavigateToFeedbackError: () -> Unit,
    onNavigateToWebScreen: (url: String, title: String, showClearCache: Boolean) -> Unit,
) {
    // Entering the parking graph by its route starts at the walkthrough screen, which is the only
    // destination here that receives navigationLink.
    navigation(
        startDestination = ParkingGraph.MapGraph.WalkthroughScreen.getRoute(),
        route = ParkingGraph.getRoute(),
    ) {
        parkingWalkthroughComposable(
            navController = navController,
            navigationLink = navigationLink
        )

        parkingMapComposable(
            navController = navController,
            mapState = mapState,
            selectedSearchResult = selectedSearchResult,
            upsellHandler = upsellHandler,
            onNavigateToActivation = onNavigateToActivation,
            onNavigateToTollCalculator = onNavigateToTollCalculator,
            onNavigateToPaymentMethodError = onNavigateToPaymentMethodError,
            onNavigateToFeedbackError = onNavigateToFeedbackError,
            onNavigateToWebScreen = onNavigateToWebScreen
        )

        parkingHelperFiltersComposable(
            navController = navController,
            onFiltersApplied = onParkingHelperFiltersApplied
        )

        parkingReviewComposable(
            navController = navController
        )
    }
}

fun NavGraphBuilder.vehicleMapGraph(
    navController: NavHostController,
    onContactsClick: () -> Unit,
) {
    navigation(
        startDestination = VehicleScreen.VehicleList.route,
        route = VehicleGraph.VehicleMapGraph.route
    ) {
        vehicleListComposable(navController)
        vehicleDetailsComposable(navController, onContactsClick)
        addNewVehicleComposable(
            navController = navController,
            onContactsClick = onContactsClick,
            onCloseScreenAndReturnVehicle = { vehicleId ->
                navController.setNewCreatedVehicleId(vehicleId)
                navController.popBackStack()
            }
        )
    }
}

fun NavGraphBuilder.historyGraph(
    navController: NavHostController,
) {
    navigation(
        startDestination = HistoryScreen.HistoryList.route,
        route = HistoryGraph.HistoryListGraph.route,
    ) {
        parkingHistoryComposable(navController)
    }
}

/**
 * Reads and removes the id in one step, so it is delivered only once. It returns null when there
 * is no current entry or nothing was stored. Call it on the screen that was returned to.
 */
fun NavHostController.getNewCreatedVehicleId(): Long? {
    return this.currentBackStackEntry?.savedStateHandle?.remove("newCreatedVehicle")
}

/**
 * Stores the id on the entry below the current one. The Unit? result is null when there is no
 * previous entry, and then nothing is stored. It must run before popBackStack.
 */
fun NavHostController.setNewCreatedVehicleId(vehicleId: Long): Unit? {
    return this.previousBackStackEntry?.savedStateHandle?.set("newCreatedVehicle", vehicleId)
}
