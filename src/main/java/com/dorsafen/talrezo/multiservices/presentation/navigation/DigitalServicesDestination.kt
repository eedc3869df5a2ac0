/*
 * Builds the digital-services screen for its navigation destination and turns each user action on
 * it into a navigation call. Web links and the message center go to the web view handler with DOM
 * storage enabled. Service activation, movements, payment methods, contracts and back go through
 * the nav controller.
 */
package com.dorsafen.talrezo.multiservices.presentation.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.dorsafen.talrezo.cooltrasdk.presentation.navigation.navigateToCooltraOnboarding
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.echargingsdk.presentation.navigation.map.navigateEchargingActivation
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.navigation.movement.navigateToProfileMovements
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal.DigitalServicesScreen
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.composable.serviceactivation.navigateToParkingServiceActivation
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebScreenNavData
import com.dorsafen.talrezo.uitoolkit.ui.webview.handler.WebViewNavigationHandler

/**
 * Holds the bar height and the three objects that the screen's callbacks capture; they are fixed
 * when the destination is built and read only inside Content.
 */
internal class DigitalServicesDestination(
    private val bottomNavigationBarHeight: Dp,
    private val webViewNavigationHandler: WebViewNavigationHandler,
    private val context: Context,
    private val navController: NavHostController
) {

    @Composable
    fun AnimatedContentScope.Content(backStackEntry: NavBackStackEntry) {
        // Each remember below is keyed on exactly the objects its lambda captures, so
        // recompositions reuse one lambda instance; dropping a key would leave a stale lambda
        // holding an old handler, context or controller.
        DigitalServicesScreen(
            bottomPadding = bottomNavigationBarHeight,
            onNavigateToWebView = remember(webViewNavigationHandler) {
                { title: String, endpoint: String ->
                    webViewNavigationHandler.handle(
                        WebScreenNavData(
                            title = title,
                            endpoint = endpoint,
                            domStorageEnabled = true
                        )
                    )
                }
            },
            onNavigateToMessageCenter = remember(webViewNavigationHandler, context) {
                {
                    // Title and endpoint are read from string resources when the lambda runs, not
                    // when it is remembered, so each click gets the current resource values.
                    webViewNavigationHandler.handle(
                        WebScreenNavData(
                            title = context.getString(R.string.message_center_label),
                            endpoint = context.getString(R.string.message_center_screen_endpoint),
                            domStorageEnabled = true
                        )
                    )
                }
            },
            onNavigateToServiceActivation = remember(navController) {
                { id: Int ->
                    when {
                        // The id is checked against each DigitalServiceType id in turn, and the
                        // when has no else branch; an id that is not PARKING, ELECTRIC or COOLTRA
                        // falls through with no navigation.
                        id == DigitalServiceType.PARKING.id -> {
                            navController.navigateToParkingServiceActivation(shouldPopOnComplete = true)
                        }

                        id == DigitalServiceType.ELECTRIC.id -> {
                            navController.navigateEchargingActivation(shouldPopOnComplete = true)
                        }

                        // Parking and e-charging activation are asked to pop themselves on
                        // completion, while Cooltra onboarding is opened with no such flag.
                        id == DigitalServiceType.COOLTRA.id -> {
                            navController.navigateToCooltraOnboarding()
                        }
                    }
                }
            },
            onNavigateToMovements = remember(navController) {
                { profileId: String ->
                    navController.navigateToProfileMovements(profileId)
                }
            },
            onPaymentMethodClick = remember(navController) {
                { paymentMethodReference: String ->
                    navController.navigateToEditPaymentMethodScreen(paymentMethodReference)
                }
            },
            onContractClick = remember(navController) {
                { contractCode: Long ->
                    navController.navigateToEditContractScreen(contractCode)
                }
            },
            onBackClick = remember(navController) {
                { navController.navigateUp() }
            }
        )
    }
}
