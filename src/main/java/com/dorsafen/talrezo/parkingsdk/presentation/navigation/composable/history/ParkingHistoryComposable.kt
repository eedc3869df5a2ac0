/*
 * Registers the parking history list and filter destinations and passes a FilterConfigurationModel
 * between them through the list entry's saved state under one key. Before navigating, the list
 * stores its current filters in its own back stack entry. The filter screen reads them from its
 * previous entry. On apply it writes the chosen filters back to that same entry and pops. When the
 * list resumes it reads that entry again, so closing the filter screen without applying restores
 * the filters that were handed out.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.navigation.composable.history

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.dorsafen.commons.core.presentation.compose.lifecycle.rememberLifecycleEvent
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.FilterConfigurationModel
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.HistoryScreen
import com.dorsafen.talrezo.parkingsdk.presentation.ui.filter.ParkingHistoryFilterScreen
import com.dorsafen.talrezo.parkingsdk.presentation.ui.history.ParkingHistoryListScreen
import kotlinx.coroutines.launch

/**
 * Key shared by all four helpers, so every read and write hits the same saved state slot.
 */
const val FILTER_CONFIGURATION = "filterConfiguration"

fun NavGraphBuilder.parkingHistoryComposable(
    navController: NavHostController,
) {
    composable(
        route = HistoryScreen.HistoryList.route
    ) {
        val lifecycleEvent = rememberLifecycleEvent()

        val scope = rememberCoroutineScope()

        // Saveable so the chosen filters survive configuration changes; null means no filters are
        // set.
        var filterConfiguration by rememberSaveable {
            mutableStateOf<FilterConfigurationModel?>(null)
        }

        ParkingHistoryListScreen(
            filterConfiguration = filterConfiguration,
            onNavigateToFilters = { currentFilters ->
                navController.setFiltersForNextScreen(currentFilters)
                scope.launch {
                    // The filters are stored first because after navigate the current entry is the
                    // filter screen, not the list.
                    navController.navigate(HistoryScreen.HistoryListFilter.route)
                }
            },
            onClose = navController::popBackStack
        )

        // Picks up the filters handed back by the filter screen when this screen comes back
        LaunchedEffect(lifecycleEvent) {
            // On the first resume nothing is stored yet, so the state is set to null.
            if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
                filterConfiguration = navController.getCurrentBackstackFilters()
            }
        }
    }

    composable(
        route = HistoryScreen.HistoryListFilter.route
    ) {
        // Read on each recomposition; null when there is no previous entry or nothing was stored.
        val filterConfiguration = navController.getPreviousBackstackFilter()
        ParkingHistoryFilterScreen(
            filters = filterConfiguration,
            onApplyFilters = {
                navController.setFiltersForPreviousScreen(it)
                navController.popBackStack()
            },
            onClose = navController::popBackStack,
        )
    }
}

private fun NavHostController.getPreviousBackstackFilter() =
    previousBackStackEntry?.savedStateHandle?.get<FilterConfigurationModel?>(
        FILTER_CONFIGURATION
    )

private fun NavHostController.setFiltersForPreviousScreen(
    filterConfiguration: FilterConfigurationModel
) {
    previousBackStackEntry?.savedStateHandle?.set(
        FILTER_CONFIGURATION,
        filterConfiguration
    )
}

/**
 * Returns the list's filters only while the list entry is on top of the back stack.
 */
internal fun NavHostController.getCurrentBackstackFilters() =
    currentBackStackEntry?.savedStateHandle?.get<FilterConfigurationModel?>(
        FILTER_CONFIGURATION
    )

private fun NavHostController.setFiltersForNextScreen(
    filterConfiguration: FilterConfigurationModel
) {
    currentBackStackEntry?.savedStateHandle?.set(
        FILTER_CONFIGURATION,
        filterConfiguration
    )
}
