/*
 * Sends the choices made on the profiles screen to their destinations. A personal profile goes to
 * digital services, and a non-personal one goes to its own profile screen using the value the
 * screen passes back. Back pops the current entry.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.ui.unit.Dp
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.ProfilesScreen

internal class ProfilesRouteContent(
    private val navController: NavHostController,
    private val bottomNavigationBarHeight: Dp,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // The personal-profile path always builds the digital-services route with showDefault =
        // false. The account screen's empty-fiscal-number case instead passes hasRewardCard to
        // this same builder.
        ProfilesScreen(
            bottomNavigationBarHeight = bottomNavigationBarHeight,
            onNavigateToPersonalProfile = {
                navController
                    .navigate(
                        Screen.DigitalServices.createRoutePath(
                            showDefault = false,
                        ),
                    )
            },
            onNavigateToNonPersonalProfile = {
                navController.navigateToNonPersonalProfileScreen(it)
            },
            onBackNavigate = { navController.navigateUp() },
        )
    }
}
