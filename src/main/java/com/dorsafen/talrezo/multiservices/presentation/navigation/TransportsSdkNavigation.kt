/*
 * Suspending callable that hands navController to the transports SDK's navigation entry, so invoke
 * it from a coroutine.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.navigation.NavHostController
import com.dorsafen.talrezo.transportssdk.presentation.navigation.navigateToTransportsSdk

internal class TransportsSdkNavigation(
    private val navController: NavHostController
) {

    suspend operator fun invoke() {
        navController.navigateToTransportsSdk()
    }
}
