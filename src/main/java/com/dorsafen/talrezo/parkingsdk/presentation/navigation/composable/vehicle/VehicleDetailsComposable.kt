package com.dorsafen.talrezo.parkingsdk.presentation.navigation.composable.vehicle

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.VehicleScreen
import com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.newvehicle.VehicleInformationFormScreen

/**
 * The nav backstack argument of type long holding the id of the selected vehicle.
 */
const val SELECTED_VEHICLE_NAV_ARGUMENT = "selectedVehicle"

/**
 * Extension function that adds view entity route to the [NavGraphBuilder].
 *
 * This composable sets up navigation for viewing (view mode of form) vehicle details and handles
 * related navigation events like contacts selection and return navigation.
 *
 * @param navController The navigation controller for handling navigation events
 * @param onContactsClick Callback function for the contacts click event
 */
internal fun NavGraphBuilder.vehicleDetailsComposable(
    navController: NavHostController,
    onContactsClick: () -> Unit,
) {
    // The id is a required path segment. For example, an id of 42 is reached as "<details
    // route>/42", and a route without the segment does not match.
    composable(
        route = "${VehicleScreen.VehicleDetails.route}/{$SELECTED_VEHICLE_NAV_ARGUMENT}",
        arguments = listOf(
            navArgument(SELECTED_VEHICLE_NAV_ARGUMENT) {
                // The segment must parse as a Long, so a non-numeric id does not match this
                // destination.
                type = NavType.LongType
            }
        )
    ) {
        // This is the same form screen as the add route. No vehicle-return callback is passed
        // here, so this route only views details and goes back.
        VehicleInformationFormScreen(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            onContactsClick = onContactsClick,
            onCloseScreen = {
                navController.popBackStack()
            }
        )
    }
}
