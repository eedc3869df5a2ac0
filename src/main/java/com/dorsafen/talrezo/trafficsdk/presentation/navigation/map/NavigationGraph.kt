/*
 * Registers the traffic section as a nested navigation graph whose start destination is the
 * cameras list, so navigating to TrafficGraph.route lands there first. Each composable route shows
 * one screen and wires that screen's callbacks to the shared navController. Forward callbacks push
 * routes built by TrafficGraph helpers, and every onClose pops back with navigateUp. The map
 * screen receives the caller's mapState, the alert list also opens from a notification deep link,
 * and the alert form hands contact navigation back to the caller.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.navigation.map

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.dorsafen.commons.core.kotlin.gson.toJson
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NavigationLinkModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertModel
import com.dorsafen.talrezo.trafficsdk.presentation.navigation.TrafficGraph
import com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.edit.TrafficAlertDefinitionScreen
import com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.list.TrafficAlertListScreen
import com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.list.TrafficCamerasScreen
import com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.manage.ManageTrafficCamerasScreen
import com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.map.TrafficCamerasMapScreen
import com.mapbox.geojson.gson.GeoJsonAdapterFactory

/**
 * Call inside the NavHost builder with that host's controller, so that navigate and navigateUp act
 * on the back stack that holds these routes.
 */
fun NavGraphBuilder.trafficGraph(
    navController: NavHostController,
    mapState: MapState,
    navigationLink: NavigationLinkModel,
    onNavigateToContacts: () -> Unit
) {
    navigation(
        route = TrafficGraph.route,
        startDestination = TrafficGraph.CamerasScreen.route
    ) {
        // Start destination of the graph; its two forward callbacks lead to the manage screen and
        // to the map screen.
        composable(TrafficGraph.CamerasScreen.route) {
            TrafficCamerasScreen(
                onNavigateToManageTrafficCameras = {
                    navController.navigate(TrafficGraph.ManageCamerasScreen.route)
                },
                onNavigateToAddTrafficCamera = {
                    navController.navigate(TrafficGraph.MapScreen.createServiceDetailRoute())
                },
                onClose = navController::navigateUp
            )
        }

        composable(TrafficGraph.ManageCamerasScreen.route) {
            ManageTrafficCamerasScreen(
                onClose = navController::navigateUp
            )
        }

        // All five map arguments are nullable, so the route still matches when some or all of them
        // are absent.
        composable(
            TrafficGraph.MapScreen.route,
            arguments = listOf(
                navArgument("location_id") { nullable = true },
                navArgument("camera_id") { nullable = true },
                navArgument("latitude") { nullable = true },
                navArgument("longitude") { nullable = true },
                navArgument("zoom") { nullable = true }
            )
        ) {
            TrafficCamerasMapScreen(
                mapState = mapState,
                onClose = navController::navigateUp
            )
        }

        composable(
            TrafficGraph.ManageAlertsScreen.route,
            deepLinks = listOf(
                navDeepLink {
                    // A URI matching the notification link's base pattern opens the alert list
                    // directly, without passing through the cameras screen.
                    uriPattern = navigationLink.baseLink
                }
            )
        ) {
            TrafficAlertListScreen(
                onNavigateToAdd = {
                    navController.navigate(TrafficGraph.AlertsFormScreen.createEditAlertRoute())
                },
                onNavigateToEdit = { alert: TrafficAlertModel ->
                    // The alert is passed to the form as JSON, with GeoJSON-aware serialization
                    navController.navigate(
                        TrafficGraph.AlertsFormScreen.createEditAlertRoute(
                            alert.toJson(GeoJsonAdapterFactory.create())
                        )
                    )
                },
                onClose = navController::navigateUp
            )
        }

        composable(
            TrafficGraph.AlertsFormScreen.route,
            arguments = listOf(
                navArgument("alertId") {
                    // With a null default, alertId is optional: the add path leaves it out, and
                    // the edit path fills it with the alert's JSON.
                    type = NavType.StringType
                    nullable = true
                    defaultValue = null
                }
            )
        ) {
            // Contact navigation is not handled in this graph; it goes back out through the
            // caller's onNavigateToContacts.
            TrafficAlertDefinitionScreen(
                onNavigateToContacts = onNavigateToContacts,
                onClose = navController::navigateUp
            )
        }
    }
}
