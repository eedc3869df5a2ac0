/*
 * Builds the nested navigation graph for the e-charging map flow and registers every screen in it,
 * from the walkthrough start screen through the map, station selection, charging instructions,
 * history, error screens and activation. Each screen reports events through lambdas, and this code
 * turns them into NavController calls or passes them on to callbacks supplied by the host. The map
 * and station selection screens pass station data to the instructions screen as three path
 * segments. The shared popToMap helper takes the error and completion paths back to the map entry
 * while keeping the map on the stack.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.navigation.map

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.dorsafen.commons.core.presentation.compose.navigation.navigateAndRemoveCurrent
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.echargingsdk.presentation.navigation.activeservice.navigateToEchargingActiveServices
import com.dorsafen.talrezo.echargingsdk.presentation.navigation.screens.MapGraph
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.ActivationScreen
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.error.ChargingGenericErrorScreen
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.error.ChargingTimeoutErrorScreen
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.error.PaymentErrorScreen
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.error.StationTimeoutErrorScreen
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.error.StationUnavailableErrorScreen
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions.StationInstructionScreen
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.selection.StationSelectionScreen
import com.dorsafen.talrezo.echargingsdk.presentation.ui.history.HistoryScreen
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.MapScreen
import com.dorsafen.talrezo.echargingsdk.presentation.ui.walkthrough.WalkthroughScreen
import com.dorsafen.talrezo.mapsdk.domain.location.model.SelectedSearchResultModel
import com.dorsafen.talrezo.mapsdk.presentation.R
import com.dorsafen.talrezo.mapsdk.presentation.ui.navigation.extension.navigateToSearchView
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.notificationssdk.domain.push.model.ElectricNavigationLinkModel
import com.dorsafen.talrezo.uitoolkit.ui.upsell.UpsellHandler

/**
 * These names must match the literal placeholders in the instructions route template, or the typed
 * arguments would not bind to the path segments.
 */
private const val GROUP_ARGUMENT = "group"
private const val OFFER_ID_ARGUMENT = "offerId"
private const val PIN_CARD_ID_ARGUMENT = "pinCardId"

/**
 * Most callbacks are passed straight to a screen, so the host decides what happens.
 * onActivationComplete defaults to a no-op, so callers may leave it out.
 */
fun NavGraphBuilder.eChargingMapGraph(
    navController: NavHostController,
    mapState: MapState,
    navigationLink: ElectricNavigationLinkModel,
    upsellHandler: UpsellHandler,
    selectedSearchResultCoordinates: MutableState<SelectedSearchResultModel?>,
    onTimeout: () -> Unit,
    onNavigateMessageCenter: () -> Unit,
    onNavigateToContacts: () -> Unit,
    onNavigateToElectricTerms: () -> Unit,
    onNavigateToEcoChoiceTerms: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
    onNavigateToDirectDebitTerms: () -> Unit,
    onNavigateToPaymentMethodError: () -> Unit,
    onShowRoute: () -> Unit,
    onActivationComplete: () -> Unit = {},
) {
    // Both graph-level arguments are nullable, so the graph can be entered, for example through
    // the deep link, without coordinates or feature, and they then read as null.
    navigation(
        route = with(MapGraph) { getRoute() },
        startDestination = MapGraph.Screen.WalkthroughScreen.route,
        arguments = listOf(
            navArgument("coordinates") { nullable = true },
            navArgument("feature") { nullable = true },
        ),
        deepLinks = listOf(
            navDeepLink {
                // A URI matching navigationLink.map opens this graph at its start destination, the
                // walkthrough.
                uriPattern = navigationLink.map
            }
        )
    ) {

        composable(route = MapGraph.Screen.WalkthroughScreen.route) {
            // Registered but disabled, so system back keeps its default behaviour here
            BackHandler(enabled = false) { }
            WalkthroughScreen(
                onComplete = { coordinates, feature ->
                    navController.navigateAndRemoveCurrent(
                        with(MapGraph.Screen) {
                            MapGraph.Screen.Map.createRoute(
                                feature = feature,
                                coordinates = coordinates
                            )
                        }
                    )
                }
            )
        }

        // These arguments mirror the graph-level ones and are nullable for the same reason, so
        // createRoute may be given null coordinates or feature.
        composable(
            route = with(MapGraph.Screen) { MapGraph.Screen.Map.getRoute() },
            arguments = listOf(
                navArgument("coordinates") { nullable = true },
                navArgument("feature") { nullable = true },
            )
        ) {
            // The context is captured here because composition locals can only be read during
            // composition. The search-view lambda below runs later as a plain callback and needs
            // it for the placeholder string.
            val context = LocalContext.current
            MapScreen(
                mapState = mapState,
                selectedSearchResultCoordinates = selectedSearchResultCoordinates,
                upsellHandler = upsellHandler,
                onContactsClick = onNavigateToContacts,
                onStartCharging = {
                    navController.navigate(MapGraph.Screen.StationSelection.route)
                },
                onSocketClick = { pinCardId, offerId, group ->
                    navController.navigate(MapGraph.Screen.Instructions.route + "/$pinCardId/$offerId/$group")
                },
                onShowRoute = onShowRoute,
                onOpenHistory = {
                    navController.navigate(MapGraph.Screen.History.route)
                },
                onNavigateToSearchView = { query, point ->
                    navController.navigateToSearchView(
                        serviceTypeId = DigitalServiceType.ELECTRIC.id,
                        searchBarPlaceholder = context.getString(R.string.search_electric_placeholder),
                        searchBarQuery = query,
                        coordinates = point
                    )
                },
                onNavigateToActivation = {
                    navController.navigateEchargingActivation()
                },
                onClose = {
                    navController.navigateUp()
                }
            )
        }

        composable(route = MapGraph.Screen.StationSelection.route) {
            StationSelectionScreen(
                onSelected = { pinCardId, offerId, group ->
                    navController.navigate(MapGraph.Screen.Instructions.route + "/$pinCardId/$offerId/$group")
                },
                onClosed = {
                    navController.navigateUp()
                }
            )
        }

        // All three arguments are non-null strings with no default, so the route matches only when
        // every segment is present.
        composable(
            route = MapGraph.Screen.Instructions.route + "/{pinCardId}/{offerId}/{group}",
            arguments = listOf(
                navArgument(PIN_CARD_ID_ARGUMENT) { type = NavType.StringType },
                navArgument(OFFER_ID_ARGUMENT) { type = NavType.StringType },
                navArgument(GROUP_ARGUMENT) { type = NavType.StringType },
            )
        ) {
            // The stack is first unwound to the map and the active-services screen is then pushed
            // on top of it, so back from active services returns to the map instead of the
            // instructions.
            StationInstructionScreen(
                onStartupComplete = { activityStepId, profileId ->
                    navController.popToMap()
                    navController.navigateToEchargingActiveServices(activityStepId, profileId, false)
                },
                onStartUnavailableError = {
                    navController.navigate(MapGraph.Screen.ChargingStationUnavailableErrorScreen.route)
                },
                onStartError = {
                    navController.navigate(MapGraph.Screen.ChargingGenericErrorScreen.route)
                },
                onPaymentError = onNavigateToPaymentMethodError,
                onStationTimeOut = {
                    navController.navigate(MapGraph.Screen.StationTimeoutScreen.route)
                },
                onChargingTimeout = {
                    navController.navigate(MapGraph.Screen.ChargingTimeoutScreen.route)
                },
                onGoBack = {
                    navController.navigateUp()
                },
                onClose = {
                    navController.popToMap()
                }
            )
        }

        // The Boolean returned by popBackStack is ignored, so if there is nothing to pop the tap
        // simply has no effect.
        composable(route = MapGraph.Screen.History.route) {
            HistoryScreen(
                navigateBack = {
                    navController.popBackStack()
                }
            )
        }

        // The system back press is intercepted so it unwinds to the map, the same as the close
        // button, instead of returning to the instructions screen that failed.
        composable(route = MapGraph.Screen.ChargingStationUnavailableErrorScreen.route) {
            BackHandler { navController.popToMap() }

            StationUnavailableErrorScreen(
                onClose = {
                    navController.popToMap()
                }
            )
        }

        // The message-center route pops to the map before calling the host, so returning from the
        // message center lands on the map rather than on this error screen.
        composable(route = MapGraph.Screen.ChargingPaymentErrorScreen.route) {
            BackHandler { navController.popToMap() }

            PaymentErrorScreen(
                onNavigateMessageCenter = {
                    navController.popToMap()
                    onNavigateMessageCenter.invoke()
                },
                onClose = {
                    navController.popToMap()
                }
            )
        }

        composable(route = MapGraph.Screen.StationTimeoutScreen.route) {
            BackHandler { navController.popToMap() }

            StationTimeoutErrorScreen(
                onClose = {
                    navController.popToMap()
                }
            )
        }

        // Unlike the other error screens, both the back press and close are handed to the host's
        // onTimeout, which decides where the user goes.
        composable(route = MapGraph.Screen.ChargingTimeoutScreen.route) {
            BackHandler { onTimeout.invoke() }

            ChargingTimeoutErrorScreen(
                onClose = onTimeout
            )
        }

        composable(route = MapGraph.Screen.ChargingGenericErrorScreen.route) {
            BackHandler { navController.popToMap() }

            ChargingGenericErrorScreen(
                onClose = {
                    navController.popToMap()
                }
            )
        }

        // shouldPopOnComplete is declared non-nullable, so any route that reaches this screen must
        // supply it.
        composable(
            route = with(MapGraph.Screen.ActivationServiceScreen) { getRoute() },
            arguments = listOf(
                navArgument("shouldPopOnComplete") { nullable = false }
            )
        ) {
            ActivationScreen(
                onNavigateToElectricTerms = onNavigateToElectricTerms,
                onNavigateToEcochoiceTerms = onNavigateToEcoChoiceTerms,
                onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy,
                onNavigateToDirectDebitTerms = onNavigateToDirectDebitTerms,
                onNavigateToContacts = onNavigateToContacts,
                onComplete = {
                    navController.navigateUp()
                    onActivationComplete()
                },
                onClose = { navController.navigateUp() }
            )
        }
    }
}

/**
 * With inclusive set to false, every entry above the Map route is removed and the map itself is
 * kept as the visible screen. If the map is not on the back stack, the call returns false, and
 * every caller here ignores that result.
 */
private fun NavController.popToMap(): Boolean {
    return this.popBackStack(
        route = with(MapGraph.Screen) { MapGraph.Screen.Map.getRoute() },
        inclusive = false
    )
}
