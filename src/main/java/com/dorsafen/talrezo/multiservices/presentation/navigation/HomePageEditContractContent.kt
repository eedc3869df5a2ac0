/*
 * Builds the navigation content for the edit-contract destination by wiring EditContractScreen's
 * callbacks to a web view handler and to back navigation.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.contracts.EditContractScreen
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler

/**
 * The returned lambda ignores the back stack entry, so the screen gets no route arguments. A
 * contacts tap is wrapped in WebScreenNavData with the given title and endpoint. Back calls
 * navigateUp, which pops to the previous destination in the graph.
 */
fun homePageEditContractContent(
    bottomNavigationBarHeight: Dp,
    webViewNavigationHandler: WebViewNavigationHandler,
    navController: NavHostController
): @Composable (AnimatedContentScope.(entry: NavBackStackEntry) -> Unit) = {
    EditContractScreen(
        bottomNavigationBarHeight = bottomNavigationBarHeight,
        onContactsClick = { title, endpoint ->
            webViewNavigationHandler.handle(
                WebScreenNavData(
                    title = title,
                    endpoint = endpoint
                )
            )
        },
        onBackClick = {
            navController.navigateUp()
        }
    )
}
