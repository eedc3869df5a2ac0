/*
 * Shows the toll calculator map as a navigation destination: a composable function object that
 * ignores its animation scope and back stack entry. It draws the map screen with the injected map
 * state.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.TollCalculatorMapScreen

internal class TollCalculatorMapComposable(
    private val mapState: MapState,
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // The close action navigates up on the shared controller.
        TollCalculatorMapScreen(
            mapState = mapState,
            onClose = navController::navigateUp
        )
    }
}
