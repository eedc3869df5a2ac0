/*
 * Turns an incoming deep link string into app navigation. It takes the last '/'-separated segment
 * of the link, builds the splash route from it, and navigates there with the back stack cleared,
 * so the splash screen becomes the only destination.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation.singular

import android.content.Intent
import androidx.navigation.NavHostController
import com.dorsafen.commons.core.presentation.compose.navigation.navigateAndClearBackStack
import com.dorsafen.talrezo.analyticssdk.domain.singular.navigationhandler.SingularNavigationHandler
import com.dorsafen.talrezo.multiservices.presentation.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SingularNavigationHandlerImpl(
    private val navHostController: NavHostController,
    override val intent: Intent
) : SingularNavigationHandler {
    companion object {
        private const val DEEPLINK_DELIMITER = '/'
    }

    override fun handleDeeplinkNavigation(deeplink: String) {
        // A new main-dispatcher scope is created for each call, so navigation runs on the main
        // thread; it is not tied to any lifecycle.
        CoroutineScope(Dispatchers.Main).launch {
            navHostController.navigateAndClearBackStack(
                Screen.Splash.createRoutePath(
                    deeplink.split(DEEPLINK_DELIMITER).lastOrNull()
                )
            )
        }
    }

}
