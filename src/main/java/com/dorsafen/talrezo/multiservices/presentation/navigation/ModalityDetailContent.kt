/*
 * Connects the modality detail screen to navigation and to web views. Back pops the stack, and the
 * split-bill callback pushes the agreement-detail route with the modality id appended as a path
 * segment. The message-center, manage and contacts callbacks each wrap a title and endpoint in a
 * WebScreenNavData and pass it to WebViewNavigationHandler, which opens the web screen.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.modalitydetail.ModalityDetailScreen
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler

/**
 * Context is used only to resolve the message-center label and endpoint when that callback fires,
 * while the controller serves back and split-bill navigation.
 */
internal class ModalityDetailContent(
    private val webViewNavigationHandler: WebViewNavigationHandler,
    private val navController: NavHostController,
    private val context: Context
) {

    /**
     * Context parameters mean invoke compiles only where an AnimatedContentScope and a
     * NavBackStackEntry are in scope, as inside a navigation destination.
     */
    context(scope: AnimatedContentScope, entry: NavBackStackEntry)
    /**
     * Message center and manage set isAuth to true, while contacts leave isAuth at the
     * WebScreenNavData default.
     */
    @Composable
    operator fun invoke() {
        // Message center reads its label and endpoint from resources. The other two web callbacks
        // pass the screen's title and endpoint through unchanged. Only onContactsClick
        // leaves addCustomerIdQueryParameter at its WebScreenNavData default; every other web
        // screen here sets it to true.
        ModalityDetailScreen(
            onAlertButtonClick = { },
            onBackClick = navController::navigateUp,
            onNavigateToSplitBillDetails = { modalityId ->
                navController.navigate("${Screen.ModalitySplitBillAgreementDetail.route}/$modalityId")
            },
            onNavigateToMessageCenter = {
                val label = context.getString(
                    R.string.message_center_label
                )
                val endPoint = context.getString(
                    R.string.message_center_screen_endpoint
                )

                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = label,
                        endpoint = endPoint,
                        isAuth = true
                    )
                )
            },
            onManageButtonClick = { title, endpoint ->
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = title,
                        endpoint = endpoint,
                        isAuth = true
                    )
                )
            },
            onContactsClick = { title, endpoint ->
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = title,
                        endpoint = endpoint
                    )
                )
            }
        )
    }
}
