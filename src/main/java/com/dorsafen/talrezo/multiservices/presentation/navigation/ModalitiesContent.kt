/*
 * Wires the modalities screen to navigation and to web views. Back pops the stack, and a modality
 * click pushes the detail route carrying the chosen id. The see-more-plans and add-vehicle
 * callbacks each build a WebScreenNavData with isAuth set to true and hand it to
 * WebViewNavigationHandler. The title and endpoint for that web screen are read from string
 * resources through the held Context each time a callback fires, not when invoke runs.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.ModalitiesScreen
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler

internal class ModalitiesContent(
    private val navController: NavHostController,
    private val webViewNavigationHandler: WebViewNavigationHandler,
    private val context: Context
) {

    /**
     * Context parameters restrict invoke to call sites that supply an AnimatedContentScope and a
     * NavBackStackEntry, such as a destination's content lambda.
     */
    context(scope: AnimatedContentScope, entry: NavBackStackEntry)
    @Composable
    operator fun invoke() {
        // The modality route appends the id as a path segment, so an id of 7 becomes the
        // ModalityDetail route followed by "/7".
        ModalitiesScreen(
            onBackClick = navController::navigateUp,
            onModalityClick = { modalityId ->
                navController.navigate("${Screen.ModalityDetail.route}/$modalityId")
            },
            onSeeMorePlansClick = {
                val label = context.getString(
                    R.string.account_plans_label
                )
                val endPoint = context.getString(
                    R.string.join_mobility_modality_endpoint
                )
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = label,
                        endpoint = endPoint,
                        isAuth = true
                    )
                )
            },
            onAddVehicleClick = {
                val label = context.getString(
                    R.string.account_plans_label
                )
                val endPoint = context.getString(
                    R.string.join_mobility_modality_endpoint
                )
                webViewNavigationHandler.handle(
                    WebScreenNavData(
                        title = label,
                        endpoint = endPoint,
                        isAuth = true
                    )
                )
            }
        )
    }
}
