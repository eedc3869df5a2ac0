package com.dorsafen.talrezo.parkingsdk.presentation.navigation.composable.parkingmap

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.dorsafen.commons.core.presentation.compose.navigation.navigateAndRemoveCurrent
import com.dorsafen.talrezo.notificationssdk.domain.push.model.ParkingNavigationLinkModel
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ParkingGraph
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ParkingGraph.MapGraph.Companion.createDefaultMapRoute
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ParkingGraph.MapGraph.Companion.createPinClickRoute
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ParkingGraph.MapGraph.Companion.createServiceDetailRoute
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ParkingGraph.MapGraph.Companion.getRoute
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ParkingGraph.MapGraph.MapScreen.createExtendSessionRoute
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ParkingGraph.MapGraph.MapScreen.createVehicleListRoute
import com.dorsafen.talrezo.parkingsdk.presentation.ui.walkthrough.WalkthroughScreen

internal fun NavGraphBuilder.parkingWalkthroughComposable(
    navController: NavHostController,
    navigationLink: ParkingNavigationLinkModel
) {
    // Every argument is nullable, so the route matches whether or not any given value is present.
    // Only routeSource and routePath declare an explicit string type.
    composable(
        route = ParkingGraph.MapGraph.WalkthroughScreen.getRoute(),
        arguments = listOf(
            navArgument("routeSource") { nullable = true; type = NavType.StringType },
            navArgument("routePath") { nullable = true; type = NavType.StringType },
            navArgument("locationId") { nullable = true },
            navArgument("onStreetId") { nullable = true },
            navArgument("latitude") { nullable = true },
            navArgument("longitude") { nullable = true },
            navArgument("zoom") { nullable = true },
            navArgument("clearParkingHelperFilterOnClose") { nullable = true },
            navArgument("hasPassesAvailable") { nullable = true },
            navArgument("zoneName") { nullable = true },
            navArgument("transactionId") { nullable = true }
        ),
        deepLinks = listOf(
            navDeepLink {
                // The pattern is read from navigationLink.map when the graph is built, so a link
                // matching it opens this destination.
                uriPattern = navigationLink.map
            }
        )
    ) {
        WalkthroughScreen(
            onComplete = { action, locationId, onStreetId, optionalArgs ->
                val (
                    latitude, longitude, zoom,
                    clearParkingHelperFilterOnClose,
                    hasPassesAvailable, zoneName,
                    transactionId
                ) = optionalArgs
                when (action) {
                    "extend" -> {
                        // With a transaction id, "extend" opens the extend-session route for that
                        // id. Without one, it builds the same default map route as the else
                        // branch, so locationId and onStreetId are dropped.
                        if (transactionId != null) {
                            navController.navigateAndRemoveCurrent(
                                ParkingGraph.MapGraph.MapScreen.createExtendSessionRoute(
                                    transactionId
                                )
                            )
                        } else {
                            navController.navigateAndRemoveCurrent(
                                ParkingGraph.MapGraph.MapScreen.createDefaultMapRoute(
                                    latitude = latitude?.toDouble(),
                                    longitude = longitude?.toDouble(),
                                    zoom = zoom?.toDouble(),
                                    clearParkingHelperFilterOnClose = clearParkingHelperFilterOnClose
                                )
                            )
                        }
                    }

                    "pin_click" -> {
                        // Only "pin_click" forwards onStreetId, hasPassesAvailable and zoneName.
                        // It leaves out locationId and clearParkingHelperFilterOnClose.
                        navController.navigateAndRemoveCurrent(
                            ParkingGraph.MapGraph.MapScreen.createPinClickRoute(
                                latitude = latitude?.toDouble(),
                                longitude = longitude?.toDouble(),
                                zoom = zoom?.toDouble(),
                                onStreetId = onStreetId,
                                hasPassesAvailable = hasPassesAvailable,
                                zoneName = zoneName
                            )
                        )
                    }

                    "service_detail" -> {
                        // "service_detail" forwards locationId and the filter-clearing flag but
                        // not onStreetId.
                        navController.navigateAndRemoveCurrent(
                            ParkingGraph.MapGraph.MapScreen.createServiceDetailRoute(
                                latitude = latitude?.toDouble(),
                                longitude = longitude?.toDouble(),
                                zoom = zoom?.toDouble(),
                                locationId = locationId,
                                clearParkingHelperFilterOnClose = clearParkingHelperFilterOnClose
                            )
                        )
                    }

                    "vehicles_list" -> {
                        // "vehicles_list" passes only the map position and zoom. All ids and flags
                        // are discarded.
                        navController.navigateAndRemoveCurrent(
                            ParkingGraph.MapGraph.MapScreen.createVehicleListRoute(
                                latitude = latitude?.toDouble(),
                                longitude = longitude?.toDouble(),
                                zoom = zoom?.toDouble()
                            )
                        )
                    }

                    else -> {
                        // Matching is exact on the string, so any other value ends here, including
                        // one that differs only in letter case, such as "Extend". It opens the
                        // default map at whatever position and zoom were supplied.
                        navController.navigateAndRemoveCurrent(
                            ParkingGraph.MapGraph.MapScreen.createDefaultMapRoute(
                                latitude = latitude?.toDouble(),
                                longitude = longitude?.toDouble(),
                                zoom = zoom?.toDouble(),
                                clearParkingHelperFilterOnClose = clearParkingHelperFilterOnClose
                            )
                        )
                    }
                }
            }
        )
    }
}
