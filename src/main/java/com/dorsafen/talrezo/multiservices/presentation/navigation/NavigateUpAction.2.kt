package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.navigation.NavHostController

/**
 * General back action usable by any route holding this controller.
 */
internal class NavigateUpAction(
    private val controller: NavHostController,
) : () -> Unit {
    override fun invoke() {
        // The Boolean result of navigateUp is ignored.
        controller.navigateUp()
    }
}
