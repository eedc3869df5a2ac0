/*
 * Builds the nested navigation graph for an active charging session, running from a status screen
 * through an instructions screen to a review screen. Status is the start destination. When status
 * reports termination, the controller navigates to instructions with the activity step id, and
 * instructions then navigates to review with an id. Every destination installs a BackHandler that
 * calls onClose instead of popping, so system back leaves the flow through the caller. Review can
 * also be opened from outside by a deep link whose pattern comes from the navigation link model.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.navigation.activeservice

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.dorsafen.talrezo.echargingsdk.presentation.navigation.screens.ActiveServiceGraph
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.instruction.ActiveServiceInstructionScreen
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.review.ActiveServiceReviewScreen
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.status.ActiveServiceStatusScreen
import com.dorsafen.talrezo.notificationssdk.domain.push.model.ElectricNavigationLinkModel

internal fun NavGraphBuilder.eChargingActiveChargingServiceGraph(
    navController: NavHostController,
    navigationLink: ElectricNavigationLinkModel,
    onClose: () -> Unit
) {
    // The graph's route comes from ActiveServiceGraph.getRoute(). It declares three non-nullable
    // arguments, which navigateToEchargingActiveServices supplies through createRoute.
    navigation(
        startDestination = ActiveServiceGraph.Screen.Status.route,
        route = with(ActiveServiceGraph) { getRoute() },
        arguments = listOf(
            navArgument("terminateConfirmation") {
                nullable = false
            },
            navArgument("activityStepId") {
                nullable = false
            },
            navArgument("profileId") {
                nullable = false
            }
        )
    ) {
        composable(route = ActiveServiceGraph.Screen.Status.route) {
            // While this destination is composed, system back is intercepted and sent to onClose,
            // so the NavController does not pop back through the flow.
            BackHandler(onBack = onClose)

            // Keying remember on navController keeps one lambda across recompositions and rebuilds
            // it only if the controller changes, so the screen receives a stable callback.
            val onShowInstructions = remember(navController) {
                { activityStepId: String? ->
                    navController.navigate(
                        with(ActiveServiceGraph.Screen.Instructions) {
                            // The step id reported by the status screen is passed unchanged into
                            // the instructions route.
                            ActiveServiceGraph.Screen.Instructions.createRoute(activityStepId)
                        }
                    )
                }
            }

            ActiveServiceStatusScreen(
                onTerminated = onShowInstructions,
                onClose = onClose
            )
        }

        // The instructions destination's route is built by getRoute() and expects activityStepId
        // as a non-nullable argument.
        composable(
            route = with(ActiveServiceGraph.Screen.Instructions) { ActiveServiceGraph.Screen.Instructions.getRoute() },
            arguments = listOf(
                navArgument("activityStepId") {
                    nullable = false
                }
            )
        ) {
            BackHandler(onBack = onClose)
            // This uses the same remembered-callback pattern as the status screen, but the id here
            // is typed as a non-null String.
            val onShowReview = remember(navController) {
                { activityStepId: String ->
                    navController.navigate(
                        with(ActiveServiceGraph.Screen.Review) {
                            ActiveServiceGraph.Screen.Review.createRoute(activityStepId)
                        }
                    )
                }
            }

            ActiveServiceInstructionScreen(
                onComplete = onShowReview,
                onClose = onClose
            )
        }

        // Review is the only destination with a deep link. A URI matching
        // navigationLink.activeServiceWithId opens it directly, without passing through status or
        // instructions.
        composable(
            route = with(ActiveServiceGraph.Screen.Review) { ActiveServiceGraph.Screen.Review.getRoute() },
            arguments = listOf(
                navArgument("activityStepId") {
                    nullable = false
                }
            ),
            deepLinks = listOf(
                navDeepLink { uriPattern = navigationLink.activeServiceWithId },
            )
        ) {
            BackHandler(onBack = onClose)

            // Review is given only onClose, so finishing it leaves the flow instead of moving to
            // another destination in this graph.
            ActiveServiceReviewScreen(onClose = onClose)
        }
    }
}
