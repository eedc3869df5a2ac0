/*
 * Builds the route templates and the concrete routes for the map graph and its screens. All
 * screens share one getRoute/createRoute pair from Screen's companion, which carries the feature
 * and coordinates arguments; only ActivationServiceScreen defines its own pair, carrying
 * shouldPopOnComplete instead. The graph itself has a companion pair with the same two arguments,
 * which navigateToEchargingMap calls through with(MapGraph). Templates hold {name} placeholders
 * while createRoute passes name–value pairs to buildUriParameters, so each key must match between
 * the two.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.navigation.screens

import com.dorsafen.commons.core.kotlin.common.buildUriParameters

/**
 * The trailing slash is part of the prefix, so screen routes read
 * "e_charging_map_graph/map_screen?..." without the templates adding a separator.
 */
private const val ELECTRIC_MAP_GRAPH = "e_charging_map_graph/"
/**
 * These public keys serve as query names, as placeholders, and as the keys destinations use to
 * read their arguments.
 */
const val FEATURE_ARGUMENT = "feature"
const val COORDINATES_ARGUMENT = "coordinates"
const val SHOULD_POP_ON_COMPLETE_ARGUMENT = "shouldPopOnComplete"

private const val ELECTRIC_MAP_GRAPH_MAP_SCREEN = "map_screen"
private const val ELECTRIC_MAP_GRAPH_HISTORY_SCREEN = "history_screen"
private const val ELECTRIC_MAP_GRAPH_INSTRUCTIONS_SCREEN = "instructions_screen"
private const val ELECTRIC_MAP_GRAPH_WALKTHROUGH_SCREEN = "walkthrough_screen"
private const val ELECTRIC_MAP_GRAPH_STATION_SELECTION_SCREEN = "station_selection_screen"
private const val ELECTRIC_MAP_GRAPH_STATION_TIMEOUT_ERROR_SCREEN = "station_timeout_screen"
private const val ELECTRIC_MAP_GRAPH_CHARGING_TIMEOUT_SCREEN = "charging_timeout_screen"
private const val ELECTRIC_MAP_GRAPH_CHARGING_GENERIC_ERROR_SCREEN = "charging_generic_error_screen"
private const val ELECTRIC_MAP_GRAPH_PAYMENT_ERROR_SCREEN = "payment_error_screen"
private const val ELECTRIC_MAP_GRAPH_STATION_UNAVAILABLE_SCREEN = "station_unavailable_error_screen"
private const val ELECTRIC_MAP_GRAPH_ACTIVATION_SCREEN = "activation_screen"

sealed class MapGraph {

    sealed class Screen(val route: String) {

        companion object {
            fun Screen.getRoute(): String {
                val feature = "$FEATURE_ARGUMENT={$FEATURE_ARGUMENT}"
                val coordinates = "$COORDINATES_ARGUMENT={$COORDINATES_ARGUMENT}"

                // For Map this gives
                // "e_charging_map_graph/map_screen?feature={feature}&coordinates={coordinates}".
                return "$ELECTRIC_MAP_GRAPH$route?$feature&$coordinates"
            }

            fun Screen.createRoute(
                feature: String? = null,
                coordinates: String? = null
            ): String {
                // Both values default to null and are handed to buildUriParameters as they are.
                return "$ELECTRIC_MAP_GRAPH$route".buildUriParameters(
                    FEATURE_ARGUMENT to feature,
                    COORDINATES_ARGUMENT to coordinates
                )
            }
        }

        data object Map : Screen(route = ELECTRIC_MAP_GRAPH_MAP_SCREEN)

        data object History : Screen(route = ELECTRIC_MAP_GRAPH_HISTORY_SCREEN)

        data object Instructions : Screen(route = ELECTRIC_MAP_GRAPH_INSTRUCTIONS_SCREEN)

        data object WalkthroughScreen : Screen(route = ELECTRIC_MAP_GRAPH_WALKTHROUGH_SCREEN)

        data object StationSelection : Screen(route = ELECTRIC_MAP_GRAPH_STATION_SELECTION_SCREEN)

        data object StationTimeoutScreen : Screen(route = ELECTRIC_MAP_GRAPH_STATION_TIMEOUT_ERROR_SCREEN)

        data object ChargingTimeoutScreen : Screen(route = ELECTRIC_MAP_GRAPH_CHARGING_TIMEOUT_SCREEN)

        data object ChargingGenericErrorScreen : Screen(route = ELECTRIC_MAP_GRAPH_CHARGING_GENERIC_ERROR_SCREEN)

        data object ChargingPaymentErrorScreen : Screen(route = ELECTRIC_MAP_GRAPH_PAYMENT_ERROR_SCREEN)

        data object ChargingStationUnavailableErrorScreen : Screen(route = ELECTRIC_MAP_GRAPH_STATION_UNAVAILABLE_SCREEN)

        data object ActivationServiceScreen : Screen(route = ELECTRIC_MAP_GRAPH_ACTIVATION_SCREEN) {
            fun ActivationServiceScreen.getRoute(): String {
                // This screen gets its own template with only shouldPopOnComplete, so feature and
                // coordinates are not part of its route.
                val shouldPopOnComplete = "$SHOULD_POP_ON_COMPLETE_ARGUMENT={$SHOULD_POP_ON_COMPLETE_ARGUMENT}"

                return "$ELECTRIC_MAP_GRAPH$route?$shouldPopOnComplete"
            }

            fun ActivationServiceScreen.createRoute(
                shouldPopOnComplete: Boolean
            ): String {
                // The Boolean goes to buildUriParameters as a pair value;
                // navigateEchargingActivation passes true unless told otherwise.
                return "$ELECTRIC_MAP_GRAPH$route".buildUriParameters(
                    SHOULD_POP_ON_COMPLETE_ARGUMENT to shouldPopOnComplete
                )
            }
        }
    }

    companion object {
        fun Companion.getRoute(): String {
            val feature = "$FEATURE_ARGUMENT={$FEATURE_ARGUMENT}"
            val coordinates = "$COORDINATES_ARGUMENT={$COORDINATES_ARGUMENT}"

            // The prefix already ends in "/", so the graph route is
            // "e_charging_map_graph/?feature={feature}&coordinates={coordinates}".
            return "$ELECTRIC_MAP_GRAPH?$feature&$coordinates"
        }

        fun Companion.createRoute(
            feature: String?,
            coordinates: String?
        ): String {
            // Both values are nullable and come JSON-encoded from navigateToEchargingMap. No
            // screen segment is added, so this route targets the graph rather than a named screen.
            return "$ELECTRIC_MAP_GRAPH".buildUriParameters(
                FEATURE_ARGUMENT to feature,
                COORDINATES_ARGUMENT to coordinates
            )
        }
    }
}
