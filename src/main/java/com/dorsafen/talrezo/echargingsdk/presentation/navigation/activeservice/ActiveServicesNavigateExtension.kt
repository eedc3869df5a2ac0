/*
 * Opens the active charging service graph by building its route from the step id, the
 * terminate-confirmation flag and the profile id.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.navigation.activeservice

import androidx.navigation.NavController
import com.dorsafen.talrezo.echargingsdk.presentation.navigation.screens.ActiveServiceGraph
import com.dorsafen.talrezo.echargingsdk.presentation.navigation.screens.ActiveServiceGraph.Companion.createRoute

fun NavController.navigateToEchargingActiveServices(
    activityStepId: String,
    profileId: String,
    displayTerminateConfirmation: Boolean
) {
    // createRoute takes the flag second and the profile id third, an order that differs from this
    // function's own parameters.
    navigate(
        ActiveServiceGraph.createRoute(
            activityStepId,
            displayTerminateConfirmation,
            profileId
        )
    )
}
