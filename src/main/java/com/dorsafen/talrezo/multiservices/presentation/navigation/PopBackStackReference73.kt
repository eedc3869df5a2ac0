/*
 * Wraps a navigation host controller as a no-argument callback that pops the back stack when
 * invoked.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.navigation.NavHostController

private class PopBackStackReference73(
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
