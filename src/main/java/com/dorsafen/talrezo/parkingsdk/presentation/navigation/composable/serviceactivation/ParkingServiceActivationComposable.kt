package com.dorsafen.talrezo.parkingsdk.presentation.navigation.composable.serviceactivation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ActivationScreen
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ActivationScreen.Companion.createRoute
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.ActivationScreen.Companion.getRoute
import com.dorsafen.talrezo.parkingsdk.presentation.ui.activation.ParkingServiceActivationDataVerificationScreen
import com.dorsafen.talrezo.parkingsdk.presentation.ui.activation.entry.ParkingServiceActivationEntryPointScreen

/**
 * Creates a navigation graph for the parking service activation flow.
 *
 * This function defines the navigation routes for entry point and data verification screens,
 * which are essential for the parking service activation process.
 *
 * @param navController NavHostController for navigation operations within the flow
 * @param onActivationComplete Callback invoked when the activation process completes successfully
 */
internal fun NavGraphBuilder.parkingServiceActivationComposable(
    navController: NavHostController,
    onActivationComplete: () -> Unit
) {
    // Both activation routes declare the same non-null "shouldPopOnComplete" argument, so the
    // value chosen when the flow starts is passed on from the entry point to data verification.
    composable(
        route = ActivationScreen.EntryPoint.getRoute(),
        arguments = listOf(
            navArgument("shouldPopOnComplete") {
                // Not nullable and no default value, so a route built without this argument does
                // not match this destination.
                nullable = false
            }
        )
    ) {
        // navigateUp leaves the flow from its first screen. Continuing forwards the pop flag so
        // the next route can be built.
        ParkingServiceActivationEntryPointScreen(
            onContinue = { popOnComplete ->
                navController.navigate(
                    ActivationScreen.DataVerification.createRoute(
                        shouldPopOnComplete = popOnComplete
                    )
                )
            },
            onCloseScreen = {
                navController.navigateUp()
            }
        )
    }

    composable(
        route = ActivationScreen.DataVerification.getRoute(),
        arguments = listOf(
            navArgument("shouldPopOnComplete") {
                nullable = false
            }
        )
    ) {
        // Back only pops data verification and returns to the entry point. The completion and
        // error paths pop the entry point inclusively, which also removes data verification above
        // it. Only the completion path calls onActivationComplete.
        ParkingServiceActivationDataVerificationScreen(
            onGoBack = {
                navController.popBackStack()
            },
            onActivationComplete = {
                // clear the entry point from the activation flow and invoke the completion callback
                navController.popBackStack(
                    route = ActivationScreen.EntryPoint.getRoute(),
                    inclusive = true
                )
                onActivationComplete()
            },
            onClose = {
                navController.popBackStack(
                    route = ActivationScreen.EntryPoint.getRoute(),
                    inclusive = true
                )
            }
        )
    }
}

/**
 * Extension function to navigate to the parking service activation flow.
 *
 * This function starts the activation process by navigating to the entry point screen,
 * which serves as the starting point for the activation journey.
 *
 * @param shouldPopOnComplete Whether to remove the parking activation flow from navigation stack
 * after activation is complete
 */
fun NavController.navigateToParkingServiceActivation(shouldPopOnComplete: Boolean = true) {
    // Defaults to true, so callers that pass nothing ask for the flow to be removed after
    // completion.
    navigate(ActivationScreen.EntryPoint.createRoute(shouldPopOnComplete))
}
