/*
 * Builds the nested navigation graph for the transports flow, where a user scans a transport card
 * over NFC, views its details, picks products, charges the card and reviews the result. Each
 * destination's screen gets callbacks that call the shared NavHostController, so screens never
 * navigate themselves. Main steps move forward with navigateAndRemoveCurrent, error screens are
 * pushed with plain navigate, and most close actions call navigateUp. Outside destinations such as
 * contacts, the web view and the message center are passed in by the caller as lambdas.
 */
package com.dorsafen.talrezo.transportssdk.presentation.navigation

import androidx.activity.compose.BackHandler
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.dorsafen.commons.core.presentation.compose.navigation.navigateAndRemoveCurrent
import com.dorsafen.talrezo.transportssdk.presentation.navigation.screen.TransportsGraph
import com.dorsafen.talrezo.transportssdk.presentation.ui.detail.card.CardDetailsScreen
import com.dorsafen.talrezo.transportssdk.presentation.ui.detail.products.CardProductsScreen
import com.dorsafen.talrezo.transportssdk.presentation.ui.error.CardLoadingErrorScreen
import com.dorsafen.talrezo.transportssdk.presentation.ui.error.CardReadingErrorScreen
import com.dorsafen.talrezo.transportssdk.presentation.ui.error.NfcNotAvailableErrorScreen
import com.dorsafen.talrezo.transportssdk.presentation.ui.error.PaymentMethodErrorScreen
import com.dorsafen.talrezo.transportssdk.presentation.ui.landingPage.TransportsLandingPageScreen
import com.dorsafen.talrezo.transportssdk.presentation.ui.load.charge.ChargeCardScreen
import com.dorsafen.talrezo.transportssdk.presentation.ui.load.review.ReviewScreen
import com.dorsafen.talrezo.transportssdk.presentation.ui.scan.prepare.PrepareScanCardScreen
import com.dorsafen.talrezo.transportssdk.presentation.ui.scan.scanning.ScanCardScreen
import com.dorsafen.talrezo.transportssdk.presentation.ui.walkthrough.TransportsWalkthroughScreen
import com.dorsafen.talrezo.uitoolkit.ui.upsell.UpsellHandler

/**
 * Extension on NavGraphBuilder, so the host adds this flow inside its own NavHost; the caller owns
 * navController and the three outside-navigation lambdas, and this graph only invokes them.
 */
fun NavGraphBuilder.transportsSdkGraph(
    navController : NavHostController,
    upsellHandler: UpsellHandler,
    onNavigateToContacts: () -> Unit,
    onNavigateToTransportsWebView: () -> Unit,
    onNavigateToMessageCenter: () -> Unit
) {
    // The nested graph is reachable through TransportsGraph.route, and entering it always lands on
    // Landing first.
    navigation(
        startDestination = TransportsGraph.Screen.Landing.route,
        route = TransportsGraph.route
    ) {
        // Landing pushes Walkthrough with plain navigate, so Landing stays on the back stack
        // beneath the rest of the flow.
        composable(route = TransportsGraph.Screen.Landing.route) {
            TransportsLandingPageScreen(
                onChargeCard = {
                    navController.navigate(TransportsGraph.Screen.Walkthrough.route)
                },
                onNavigateToTransportsWebView = onNavigateToTransportsWebView,
                onClose = { navController.navigateUp() }
            )
        }
        // Walkthrough is only left through onComplete, which moves on to PrepareScanCard.
        composable(route = TransportsGraph.Screen.Walkthrough.route) {
            // An enabled handler with an empty body takes the system back press and does nothing,
            // so back cannot leave the walkthrough.
            BackHandler(onBack = {  })
            TransportsWalkthroughScreen(
                onComplete = {
                    navController.navigateAndRemoveCurrent(TransportsGraph.Screen.PrepareScanCard.route)
                }
            )
        }
        // Preparation branches either to the scanner or to the NFC-not-available error, depending
        // on which callback the screen fires.
        composable(route = TransportsGraph.Screen.PrepareScanCard.route) {
            PrepareScanCardScreen(
                upsellHandler = upsellHandler,
                onNavigateToContacts = onNavigateToContacts,
                onNavigateToScannerScreen = {
                    navController.navigateAndRemoveCurrent(TransportsGraph.Screen.ScanCard.route)
                },
                onNavigateToNfcNotAvailable = {
                    navController.navigateAndRemoveCurrent(TransportsGraph.Screen.NfcNotAvailableErrorScreen.route)
                },
                onClose = {
                    navController.navigateUp()
                }
            )
        }
        // A read failure is pushed with navigate, so navigateUp from CardReadingErrorScreen
        // returns here to ScanCard and the user can scan again.
        composable(route = TransportsGraph.Screen.ScanCard.route) {
            ScanCardScreen(
                onError = {
                    navController.navigate(TransportsGraph.Screen.CardReadingErrorScreen.route)
                },
                onNavigateToCardDetails = { cardInfo ->
                    navController.navigateAndRemoveCurrent(
                        TransportsGraph.Screen.CardDetails.createRoute(id = cardInfo.id)
                    )
                },
                onClose = {
                    navController.navigateUp()
                }
            )
        }
        composable(
            route = TransportsGraph.Screen.CardDetails.route,
            arguments = listOf(
                navArgument("cardId") {
                    type = NavType.StringType
                    // Not nullable, so the destination always gets a card id and never a null one.
                    nullable = false
                }
            )
        ) {
            CardDetailsScreen(
                onClose = {
                    navController.navigateUp()
                },
                onNavigateToContacts = onNavigateToContacts,
                onLoadCardClicked = { cardId ->
                    navController.navigate(
                        TransportsGraph.Screen.CardProducts.createRoute(
                            id = cardId
                        )
                    ) {
                        // Inclusive popUpTo removes Landing and every entry above it, such as
                        // CardDetails. For example, a stack of [host, Landing, CardDetails]
                        // becomes [host, CardProducts], so navigateUp from the products screen
                        // leaves the transports flow.
                        popUpTo(TransportsGraph.Screen.Landing.route) {
                            inclusive = true
                        }
                    }
                },
                onPaymentError = {
                    navController.navigateAndRemoveCurrent(TransportsGraph.Screen.PaymentMethodErrorScreen.route)
                }
            )
        }
        composable(
            route = TransportsGraph.Screen.CardProducts.route,
            arguments = listOf(
                navArgument("cardId") {
                    type = NavType.StringType
                    nullable = false
                }
            )
        ) {
            // Confirming a load passes the same card id on to ChargeCard.
            CardProductsScreen(
                onNavigateToContacts = onNavigateToContacts,
                onLoadConfirmClicked = { cardId ->
                    navController.navigateAndRemoveCurrent(
                        TransportsGraph.Screen.ChargeCard.createRoute(id = cardId)
                    )
                },
                onClose = {
                    navController.navigateUp()
                }
            )
        }
        composable(
            route = TransportsGraph.Screen.ChargeCard.route,
            arguments = listOf(
                navArgument("cardId") {
                    type = NavType.StringType
                    nullable = false
                }
            )
        ) {
            BackHandler(enabled = false, onBack = {  })
            // A charging failure is pushed with navigate, so closing CardLoadingErrorScreen with
            // navigateUp returns to ChargeCard; on success the flow moves on to Review with the
            // charged card's id.
            ChargeCardScreen(
                onLoadingError = {
                    navController.navigate(TransportsGraph.Screen.CardLoadingErrorScreen.route)
                },
                onLoaded = { cardId ->
                    navController.navigateAndRemoveCurrent(
                        TransportsGraph.Screen.Review.createRoute(id = cardId)
                    )
                },
                onNavigateToContacts = onNavigateToContacts
            )
        }
        // Review is declared without navArguments, unlike the other destinations that receive a
        // card id.
        composable(route = TransportsGraph.Screen.Review.route) {
            ReviewScreen(
                onNavigateToContacts = onNavigateToContacts,
                onClose = {
                    navController.navigateUp()
                }
            )
        }
        // The four error destinations below each close with navigateUp and take no arguments, so
        // each returns to whatever entry is below it on the back stack.
        composable(route = TransportsGraph.Screen.NfcNotAvailableErrorScreen.route) {
            NfcNotAvailableErrorScreen(
                onClose = {
                    navController.navigateUp()
                }
            )
        }
        // Only the payment error offers a way out to the message center, through the caller's
        // lambda.
        composable(route = TransportsGraph.Screen.PaymentMethodErrorScreen.route) {
            PaymentMethodErrorScreen(
                onNavigateToMessageCenter = onNavigateToMessageCenter,
                onClose = {
                    navController.navigateUp()
                }
            )
        }
        composable(route = TransportsGraph.Screen.CardReadingErrorScreen.route) {
            CardReadingErrorScreen(
                onClose = {
                    navController.navigateUp()
                }
            )
        }
        composable(route = TransportsGraph.Screen.CardLoadingErrorScreen.route) {
            CardLoadingErrorScreen(
                onClose = {
                    navController.navigateUp()
                }
            )
        }
    }
}
