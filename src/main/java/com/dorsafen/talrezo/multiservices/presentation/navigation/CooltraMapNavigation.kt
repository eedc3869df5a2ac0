package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.navigation.NavHostController
import com.dorsafen.talrezo.cooltrasdk.presentation.navigation.navigateToCooltraMap

internal class CooltraMapNavigation(
    private val navController: NavHostController
) {

    /**
     * Suspends, so call it from a coroutine. The Cooltra map is opened with popCurrent set to
     * true.
     */
    suspend operator fun invoke() {
        navController.navigateToCooltraMap(popCurrent = true)
    }
}
