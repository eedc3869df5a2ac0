/*
 * Callback for leaving About: invoking it calls navigateUp on the held controller, discarding the
 * Boolean result.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.navigation.NavHostController

internal class NavigateUpFromAbout(
    private val controller: NavHostController,
) : () -> Unit {
    override fun invoke() {
        controller.navigateUp()
    }
}
