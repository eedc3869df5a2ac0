/*
 * Callback for closing split bill details: invoking it calls navigateUp on the held controller,
 * ignoring its Boolean result.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.navigation.NavHostController

internal class NavigateUpFromSplitBill(
    private val controller: NavHostController,
) : () -> Unit {
    override fun invoke() {
        controller.navigateUp()
    }
}
