/*
 * Holds the plain route strings, without arguments, of the history list and its filter screen.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.navigation

sealed class HistoryScreen(
    val route: String
) {
    data object HistoryList : HistoryScreen(
        route = "history_list"
    )

    data object HistoryListFilter : HistoryScreen(
        route = "history_list_filter"
    )
}
