/*
 * Registers the web screen destination in the navigation graph and offers a helper that navigates
 * to it from a WebScreenNavData. The route built by Screen.Web.createRoutePath must fit
 * Screen.Web.routePath, because the five typed arguments declared here are parsed from that path.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation.composable

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

import com.dorsafen.talrezo.multiservices.presentation.navigation.Screen
import com.dorsafen.talrezo.multiservices.presentation.ui.web.WebScreen
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData

fun NavGraphBuilder.webScreenComposable(
    onBackClick: () -> Unit
) {
    // The title and endpoint arguments are parsed as strings and the three flags as booleans, so a
    // path segment that is not a boolean fails to parse.
    composable(
        route = Screen.Web.routePath,
        arguments = listOf(
            navArgument("title") { type = NavType.StringType },
            navArgument("endpoint") { type = NavType.StringType },
            navArgument("isAuth") { type = NavType.BoolType },
            navArgument("requiresBaseUrl") { type = NavType.BoolType },
            navArgument("domStorageEnabled") { type = NavType.BoolType }
        )
    ) {
        // None of the arguments are passed in here; only the back action reaches WebScreen from
        // this graph.
        WebScreen(
            onBackClick = onBackClick
        )
    }
}

fun NavController.navigateToWebScreen(navData: WebScreenNavData) {
    navigate(Screen.Web.createRoutePath(navData))
}
