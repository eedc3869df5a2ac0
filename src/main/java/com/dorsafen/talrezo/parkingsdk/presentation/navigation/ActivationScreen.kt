/*
 * Defines the screens of the activation flow and builds their route strings from a shared graph
 * prefix. getRoute yields the pattern with a shouldPopOnComplete placeholder, and createRoute
 * fills that argument with a real Boolean through buildUriParameters.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.navigation

import com.dorsafen.talrezo.parkingsdk.presentation.extensions.buildUriParameters

/**
 * Holds the same text as ActivationGraph.ServiceActivationGraph.route, so every screen route here
 * starts with the graph route.
 */
private const val PARKING_SERVICE_ACTIVATION_GRAPH: String = "parking_service_activation_root_graph/"
private const val PARKING_SERVICE_ACTIVATION_ENTRY_POINT_SCREEN = "entry_point"
private const val PARKING_SERVICE_ACTIVATION_VERIFICATION_SCREEN = "data_verification"

internal const val SHOULD_POP_ON_COMPLETE_ARGUMENT = "shouldPopOnComplete"

sealed class ActivationScreen(
    val route: String,
) {
    data object EntryPoint : ActivationScreen(
        route = PARKING_SERVICE_ACTIVATION_ENTRY_POINT_SCREEN
    )

    data object DataVerification : ActivationScreen(
        route = PARKING_SERVICE_ACTIVATION_VERIFICATION_SCREEN
    )

    companion object {
        fun ActivationScreen.getRoute(): String {
            // For EntryPoint this gives
            // parking_service_activation_root_graph/entry_point?shouldPopOnComplete={shouldPopOnComplete}.
            return "$PARKING_SERVICE_ACTIVATION_GRAPH${route}" +
                    "?$SHOULD_POP_ON_COMPLETE_ARGUMENT={$SHOULD_POP_ON_COMPLETE_ARGUMENT}"
        }

        fun ActivationScreen.createRoute(
            shouldPopOnComplete: Boolean
        ): String {
            return (PARKING_SERVICE_ACTIVATION_GRAPH + route).buildUriParameters(
                parameters = listOf(
                    SHOULD_POP_ON_COMPLETE_ARGUMENT to shouldPopOnComplete
                )
            )
        }
    }
}
