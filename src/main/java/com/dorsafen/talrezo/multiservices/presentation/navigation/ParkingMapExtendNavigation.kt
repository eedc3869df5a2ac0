/*
 * Suspending callable that opens the parking map to extend the session whose id was fixed at
 * construction, so call it from a coroutine.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.navigation.NavHostController
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.extensions.navigateToParkingMapToExtendSession

internal class ParkingMapExtendNavigation(
    private val navController: NavHostController,
    private val sessionId: Long,
) {

    suspend operator fun invoke() {
        navController.navigateToParkingMapToExtendSession(sessionId)
    }
}
