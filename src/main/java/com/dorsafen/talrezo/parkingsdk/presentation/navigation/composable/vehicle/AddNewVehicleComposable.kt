package com.dorsafen.talrezo.parkingsdk.presentation.navigation.composable.vehicle

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.dorsafen.talrezo.parkingsdk.presentation.navigation.VehicleScreen
import com.dorsafen.talrezo.parkingsdk.presentation.ui.vehicle.newvehicle.VehicleInformationFormScreen
import kotlinx.coroutines.launch

/**
 * Extension function that adds route for adding a new vehicle to the [NavGraphBuilder].
 *
 * This composable sets up navigation for creating a new vehicle (form) and handles
 * related navigation events like contacts selection and return navigation.
 *
 * @param navController The navigation controller for handling navigation events
 * @param onContactsClick Callback function for the contacts click event
 * @param onCloseScreenAndReturnVehicle Callback function used in vehicle selector flow, to
 * close the current screen and return a newly created vehicle to the opener of the vehicle selector
 * flow.
 */
internal fun NavGraphBuilder.addNewVehicleComposable(
    navController: NavHostController,
    onContactsClick: () -> Unit,
    onCloseScreenAndReturnVehicle: (Long) -> Unit
) {
    composable(
        route = VehicleScreen.AddNewVehicle.route
    ) {
        // This scope belongs to this destination's composition and is cancelled when the
        // destination leaves composition.
        val coroutineScope = rememberCoroutineScope()

        // The new vehicle's Long id goes straight to the caller's callback. Any navigation back to
        // the selector's opener happens in that callback, not here.
        VehicleInformationFormScreen(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            onContactsClick = onContactsClick,
            onCloseScreenAndReturnVehicle = onCloseScreenAndReturnVehicle,
            onCloseScreen = {
                coroutineScope.launch {
                    // The pop runs in a launched coroutine, not directly in the click handler. If
                    // the scope is cancelled first, the pop never runs.
                    navController.popBackStack()
                }
            }
        )
    }
}
