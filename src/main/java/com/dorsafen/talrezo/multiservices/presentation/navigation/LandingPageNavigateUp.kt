/*
 * Wraps a navigation controller as a no-argument callback that navigates up one destination when
 * invoked.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.navigation.NavController

private class LandingPageNavigateUp(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
