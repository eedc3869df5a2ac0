/*
 * Renders the movement detail screen and wires up its two actions. Closing navigates up through
 * navController, while the message center opens through the web view handler instead of a
 * navigation route.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.ui.unit.Dp
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.movementdetail.MovementDetailScreen
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler

internal class MovementDetailRoute(
    private val bottomNavigationBarHeight: Dp,
    private val webViewNavigationHandler: WebViewNavigationHandler,
    private val context: Context,
    private val navController: NavHostController
) {

    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        MovementDetailScreen(
            bottomPadding = bottomNavigationBarHeight,
            onNavigateToMessageCenter = this@MovementDetailRoute::openMessageCenter,
            onClose = navController::navigateUp
        )
    }

    /**
     * Reads the title and endpoint from string resources on each call, so they follow the
     * context's current configuration. It then passes them to the handler with the third
     * WebScreenNavData argument set to true.
     */
    private fun openMessageCenter() {
        val title = context.getString(R.string.message_center_label)
        val endpoint = context.getString(R.string.message_center_screen_endpoint)

        webViewNavigationHandler.handle(
            WebScreenNavData(
                title,
                endpoint,
                true
            )
        )
    }
}
