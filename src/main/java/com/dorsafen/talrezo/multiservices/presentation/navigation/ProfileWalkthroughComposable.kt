/*
 * Shows the profile walkthrough as a navigation destination and, once it completes, calls
 * navigateAndRemoveCurrent on the held controller for the permissions route.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.commons.core.presentation.compose.navigation.navigateAndRemoveCurrent
import com.dorsafen.talrezo.multiservices.presentation.ui.walkthrough.profile.ProfileWalkthroughScreen

class ProfileWalkthroughComposable(private val navController: NavHostController) {
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Navigation happens only when the screen invokes onComplete; composing the screen by
        // itself navigates nowhere.
        ProfileWalkthroughScreen(onComplete = {
            navController.navigateAndRemoveCurrent(Screen.Permissions.route)
        })
    }
}
