/*
 * Names the route of the parking service activation root graph as its one subtype.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.navigation

sealed class ActivationGraph(
    val route: String
) {
    data object ServiceActivationGraph : ActivationGraph(
        route = "parking_service_activation_root_graph/"
    )
}
