/*
 * Registers the session review destination with three nullable arguments and shows
 * TransactionReviewScreen there. It also provides a public helper that navigates to the route
 * built for terminated sessions. Closing the review pops the back stack, and the arguments are
 * only declared here, not read.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.navigation.composable.parkingmap

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ParkingGraph
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ParkingGraph.MapGraph.Companion.getRoute
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ParkingGraph.MapGraph.SessionReviewScreen.createTerminatedSessionRoute
import com.dorsafen.talrezo.parkingsdk.presentation.ui.review.TransactionReviewScreen

internal fun NavGraphBuilder.parkingReviewComposable(
    navController: NavHostController
) {
    composable(
        route = ParkingGraph.MapGraph.SessionReviewScreen.getRoute(),
        arguments = listOf(
            navArgument("routeSource") { nullable = true; type = NavType.StringType },
            navArgument("routePath") { nullable = true; type = NavType.StringType },
            navArgument("transactionId") { nullable = true }
        )
    ) {
        TransactionReviewScreen(
            onCloseReview = {
                navController.popBackStack()
            }
        )
    }
}

fun NavHostController.navigateToTerminatedSessionsReview() {
    // The route comes from createTerminatedSessionRoute, called inside with(SessionReviewScreen)
    // so that object is the scope receiver. The result is passed straight to navigate.
    navigate(
        route = with(ParkingGraph.MapGraph.SessionReviewScreen) {
            ParkingGraph.MapGraph.SessionReviewScreen.createTerminatedSessionRoute()
        }
    )
}
