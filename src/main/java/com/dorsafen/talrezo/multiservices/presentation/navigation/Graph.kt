/*
 * Fixed route names for three navigation graphs, each a singleton of a sealed hierarchy.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

sealed class Graph(val route: String) {

    data object RootGraph : Graph("root_graph")

    data object LandingPageGraph : Graph("landing_page_graph")

    data object HomePageGraph : Graph("home_page_graph")
}
