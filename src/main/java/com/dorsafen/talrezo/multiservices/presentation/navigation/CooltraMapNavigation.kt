package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.navigation.NavHostController
import com.dorsafen.talrezo.cooltrasdk.presentation.navigation.navigateToCooltraMap

internal class CooltraMapNavigation(
    private val navController: NavHostController
) {

    /**
     * Suspends, so call it from a coroutine. The Cooltra map is opened to terminate the
     * trip.
     */
    suspend operator fun invoke() {
        navController.navigateToCooltraMap(isTerminate = true)
    }
}
