/*
 * Names the route of the history list graph as its only subtype.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.navigation

sealed class HistoryGraph(
    val route: String
) {
    data object HistoryListGraph : HistoryGraph(
        route = "history_list_graph"
    )
}
