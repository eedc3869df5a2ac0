/*
 * Defines the navigation route of the authentication root graph, "authentication_graph".
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.navigation

sealed class AuthenticationRootGraph(
    val route: String,
) {
    data object AuthenticationGraph : AuthenticationRootGraph(route = "authentication_graph")
}
