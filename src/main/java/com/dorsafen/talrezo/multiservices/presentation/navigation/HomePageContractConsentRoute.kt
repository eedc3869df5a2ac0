/*
 * Hosts the contract consent screen as a navigation destination, so the screen itself needs no
 * navigation knowledge; closing it returns one step back.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.dorsafen.talrezo.multiservices.presentation.ui.consents.contract.ContractConsentScreen

@Composable
fun HomePageContractConsentRoute(
    scope: AnimatedContentScope,
    backStackEntry: NavBackStackEntry,
    navController: NavHostController
) {
    // Closing relies on navigateUp, which returns to whichever destination opened this route
    // rather than to a fixed screen.
    ContractConsentScreen(
        // Link clicks are ignored here
        onSpannableClick = { urltitle, url -> },
        onClose = {
            navController.navigateUp()
        }
    )
}
