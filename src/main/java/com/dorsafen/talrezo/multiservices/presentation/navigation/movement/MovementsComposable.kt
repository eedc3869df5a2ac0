/*
 * Builds the navigation graph for the consumption-movements list, the profile-movements list and
 * the movements filter screen, and passes the chosen filter between the list and the filter
 * screen. The list stores its current filter in its own back stack entry's saved state and then
 * navigates to the filter screen. The filter screen reads it through the previous entry, writes
 * the applied filter back under the same key and pops. When the list resumes, it reads that
 * entry's saved state again.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation.movement

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.dorsafen.commons.core.presentation.compose.lifecycle.rememberLifecycleEvent
import com.dorsafen.talrezo.multiservices.domain.consumption.model.MovementsFilterConfigurationModel
import com.dorsafen.talrezo.multiservices.presentation.navigation.Screen
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.movementsfilter.MovementsFilterScreen
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.list.consumption.ConsumptionMovementsScreen
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.list.profile.ProfileMovementsScreen
import com.dorsafen.talrezo.uitoolkit.ui.error.ErrorHandler
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler

import kotlinx.coroutines.launch

/**
 * Key used for both directions of the exchange, so the applied filter replaces the one the list
 * stored before navigating.
 */
const val FILTER_CONFIGURATION = "filterConfiguration"

fun NavGraphBuilder.movementsGraph(
    navController: NavHostController,
    errorHandler: ErrorHandler,
    bottomNavigationBarHeight: Dp,
    webViewNavigationHandler: WebViewNavigationHandler
) {
    composable(
        route = Screen.ConsumptionsMovements.route
    ) {
        // A new lifecycle event changes this key and restarts the LaunchedEffect below.
        val lifecycleEvent = rememberLifecycleEvent()
        val coroutineScope = rememberCoroutineScope()

        // Starts as null, so the list first opens with no filter until a resume finds one in saved
        // state.
        var backstackFilter by rememberSaveable {
            mutableStateOf<MovementsFilterConfigurationModel?>(null)
        }

        ConsumptionMovementsScreen(
            errorHandler = errorHandler,
            bottomNavigationBarHeight = bottomNavigationBarHeight,
            filterConfiguration = backstackFilter,
            onNavigateToFilters = { movementFilterConfiguration ->
                navController.setFiltersForNextScreen(movementFilterConfiguration)
                coroutineScope.launch {
                    navController.navigate(Screen.MovementFilter.route)
                }
            },
            onMovementItemTapped = { movementId ->
                coroutineScope.launch {
                    // Builds a "<route>/<movementId>" path; launchSingleTop stops a second copy of
                    // the detail destination if it is already on top.
                    navController.navigate(Screen.MovementDetail.route + "/" + movementId) {
                        launchSingleTop = true
                    }
                }
            },
            onClose = {
                navController.navigateUp()
            }
        )

        // Picks up the filters left by the filter screen when this screen comes back
        LaunchedEffect(key1 = lifecycleEvent) {
            // Only ON_RESUME counts: returning from the filter screen resumes this entry after the
            // pop, and by then the new filter has been written.
            if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
                backstackFilter = navController.getCurrentBackstackFilters()
            }
        }
    }

    // profileId is an optional query argument; navigateToProfileMovements builds the matching
    // "?profileId=..." string.
    composable(
        route = Screen.ProfileMovements.route + "?profileId={profileId}",
        arguments = listOf(
            navArgument("profileId") {
                type = NavType.StringType
            }
        )
    ) {
        val coroutineScope = rememberCoroutineScope()

        ProfileMovementsScreen(
            errorHandler = errorHandler,
            bottomPadding = bottomNavigationBarHeight,
            onNavigateToMovementDetail = { movementId ->
                coroutineScope.launch {
                    navController.navigate(Screen.MovementDetail.route + "/" + movementId) {
                        launchSingleTop = true
                    }
                }
            },
            onClose = {
                navController.navigateUp()
            }
        )
    }

    composable(
        route = Screen.MovementFilter.route
    ) {
        // Returns null when there is no previous entry or nothing was stored under the key.
        val filterConfiguration = navController.getPreviousBackstackFilter()

        // On apply, the filter is written before the pop, so it is already in the list entry's
        // saved state when the list resumes.
        MovementsFilterScreen(
            filters = filterConfiguration,
            onApplyFilters = { movementsFilterConfiguration ->
                navController.setFiltersForPreviousScreen(movementsFilterConfiguration)
                navController.popBackStack()
            },
            onClose = { navController.popBackStack() },
            onContactsClick = { title, endpoint ->
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title,
                        endpoint
                    )
                )
            }
        )
    }
}

fun NavHostController.navigateToProfileMovements(profileId: String) {
    navigate(route = Screen.ProfileMovements.route + "?profileId=$profileId") {
        launchSingleTop = true
    }
}

/**
 * When the filter screen calls this, the previous entry is the list entry that
 * setFiltersForNextScreen wrote to.
 */
private fun NavHostController.getPreviousBackstackFilter(): MovementsFilterConfigurationModel? {
    return previousBackStackEntry?.savedStateHandle
        ?.get<MovementsFilterConfigurationModel>(FILTER_CONFIGURATION)
}

/**
 * Does nothing when there is no previous entry. A null filter is still stored, which clears the
 * earlier value.
 */
private fun NavHostController.setFiltersForPreviousScreen(
    filterConfiguration: MovementsFilterConfigurationModel?
) {
    previousBackStackEntry?.savedStateHandle?.apply {
        set(
            FILTER_CONFIGURATION,
            filterConfiguration
        )
    }
}

/**
 * Called while the list entry is on top, so it reads the value this file's setters left there.
 */
internal fun NavHostController.getCurrentBackstackFilters(): MovementsFilterConfigurationModel? {
    return currentBackStackEntry?.savedStateHandle
        ?.get<MovementsFilterConfigurationModel>(FILTER_CONFIGURATION)
}

/**
 * Writes into the list's own entry before navigating, so the filter screen can reach it as its
 * previous entry.
 */
private fun NavHostController.setFiltersForNextScreen(
    filterConfiguration: MovementsFilterConfigurationModel?
) {
    currentBackStackEntry?.savedStateHandle?.apply {
        set(
            FILTER_CONFIGURATION,
            filterConfiguration
        )
    }
}
