/*
 * Wraps navigating up as a no-argument function value that callers can pass as a callback.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.navigation.NavHostController

class NavigateUpAction(private val navController: NavHostController): () -> Unit{
    override fun invoke() {
        navController.navigateUp()
    }
}
