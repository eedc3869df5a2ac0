/*
 * Builds the electric-scooter flow as a nested navigation graph that a deep link can open,
 * starting at the walkthrough. The walkthrough's completion callback picks either onboarding or
 * the map and leaves through `navigateAndRemoveCurrent`. The map then pushes history or review
 * onto the same back stack. Every in-graph move goes through the one `navController`, while
 * leaving the flow or opening outside screens is left to the host's callbacks. The map receives
 * the shared `mapState`, `upsellHandler` and proximity settings.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.navigation

import androidx.activity.compose.BackHandler
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.dorsafen.commons.core.presentation.compose.navigation.navigateAndRemoveCurrent
import com.dorsafen.talrezo.cooltrasdk.presentation.navigation.CooltraRootGraph.CooltraScreen
import com.dorsafen.talrezo.cooltrasdk.presentation.navigation.CooltraRootGraph.CooltraScreen.Companion.createRoute
import com.dorsafen.talrezo.cooltrasdk.presentation.navigation.CooltraRootGraph.CooltraScreen.Companion.getRoute
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.history.HistoryScreen
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.map.MapScreen
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.OnboardingScreen
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.review.ScooterServiceReviewScreen
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.walkthrough.WalkthroughScreen
import com.dorsafen.talrezo.mapsdk.presentation.ui.state.MapState
import com.dorsafen.talrezo.notificationssdk.domain.push.model.ElectricScootersNavigationLinkModel
import com.dorsafen.talrezo.uitoolkit.ui.upsell.UpsellHandler

/**
 * Must be called inside the builder of the NavHost that `navController` drives, since every route
 * below is navigated with that controller.
 */
fun NavGraphBuilder.cooltraGraph(
    navController: NavController,
    mapState: MapState,
    navigationLink: ElectricScootersNavigationLinkModel,
    upsellHandler: UpsellHandler,
    shouldValidateProximity: Boolean,
    proximityRadius: Long,
    onNavigateToPaymentMethodError: () -> Unit,
    onNavigateToCooltraWebChat: () -> Unit,
    onNavigateToContacts: () -> Unit,
    onNavigateToCooltraTerms: () -> Unit,
    onNavigateToPrivacyPolicy: () -> Unit,
    onNavigateToDirectDebitTerms: () -> Unit,
    onShowRoute: () -> Unit,
    onCloseOnboarding: () -> Unit,
    onCloseReview: () -> Unit,
    onCloseMap: () -> Unit,
) {
    // A match on the `navigationLink.map` pattern opens this graph, which Navigation resolves to
    // the graph's start destination, the walkthrough.
    navigation(
        route = CooltraRootGraph.getRoute(),
        startDestination = CooltraScreen.WalkthroughScreen.getRoute(),
        deepLinks = listOf(navDeepLink { uriPattern = navigationLink.map })
    ) {
        composable(route = CooltraScreen.WalkthroughScreen.getRoute()) {
            BackHandler(enabled = false) { }
            WalkthroughScreen(
                onComplete = { shouldTerminateAnyOngoingStep, cardsToDisplay, currentCoordinates, isOnboardingDone ->
                    val mapRoute = when {
                        // Only an explicit true sends the user to onboarding with
                        // `invalidDocuments` set. A null or false flag falls through to the map,
                        // and a null terminate flag becomes false.
                        isOnboardingDone == true -> CooltraScreen.Onboarding.createRoute(
                            invalidDocuments = true,
                        )

                        else -> CooltraScreen.Map.createRoute(
                            isTerminate = shouldTerminateAnyOngoingStep ?: false,
                            offer = cardsToDisplay,
                            coordinates = currentCoordinates
                        )
                    }

                    navController.navigateAndRemoveCurrent(mapRoute)
                }
            )
        }

        // `terminate` is required and `createRoute` always supplies it. `offers` and `coordinates`
        // may be absent, for example when the walkthrough reports no cards or no position.
        composable(
            route = CooltraScreen.Map.getRoute(),
            arguments = listOf(
                navArgument("terminate") { nullable = false },
                navArgument("offers") { nullable = true },
                navArgument("coordinates") { nullable = true },
            )
        ) {
            // History and review are pushed on top of the map, so they can return to it. The
            // activation callback goes through `navigateToCooltraOnboarding`, not through a route
            // built here.
            MapScreen(
                mapState = mapState,
                upsellHandler = upsellHandler,
                shouldValidateProximity = shouldValidateProximity,
                proximityRadius = proximityRadius,
                onClientSupportClick = onNavigateToCooltraWebChat,
                onShowRoute = onShowRoute,
                onOpenHistory = {
                    navController.navigate(
                        route = CooltraScreen.History.createRoute(
                            isTerminate = false
                        )
                    )
                },
                onTerminateActiveScooter = { activityStepId ->
                    navController.navigate(
                        route = CooltraScreen.Review.createRoute(
                            activityStepId = activityStepId
                        )
                    )
                },
                onNavigateToPaymentMethodError = onNavigateToPaymentMethodError,
                onNavigateToActivation = navController::navigateToCooltraOnboarding,
                onClose = onCloseMap
            )
        }

        // `invalidDocuments` is nullable so the `navigationLink.invalidDocuments` deep link can
        // open this screen without it. The walkthrough path always passes true.
        composable(
            route = CooltraScreen.Onboarding.getRoute(),
            arguments = listOf(navArgument("invalidDocuments") { nullable = true }),
            deepLinks = listOf(navDeepLink { uriPattern = navigationLink.invalidDocuments })
        ) {
            OnboardingScreen(
                onNavigateToContacts = onNavigateToContacts,
                onNavigateToCooltraTerms = onNavigateToCooltraTerms,
                onNavigateToPrivacyPolicy = onNavigateToPrivacyPolicy,
                onNavigateToDirectDebitTerms = onNavigateToDirectDebitTerms,
                onClose = onCloseOnboarding
            )
        }

        // `activityStepId` is required, and in this graph only the map's
        // `onTerminateActiveScooter` builds this route with it.
        composable(
            route = CooltraScreen.Review.getRoute(),
            arguments = listOf(navArgument("activityStepId") { nullable = false })
        ) {
            // System back runs the same `onCloseReview` as the close button instead of popping
            // back to the map.
            BackHandler(onBack = onCloseReview)
            ScooterServiceReviewScreen(
                onClose = onCloseReview
            )
        }

        // The map opens this route with `isTerminate` false.
        composable(route = CooltraScreen.History.getRoute()) {
            // Popping returns to the destination below, which is the map when history was opened
            // from there.
            HistoryScreen(
                onClose = { navController.popBackStack() }
            )
        }
    }
}
