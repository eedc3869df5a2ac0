package com.dorsafen.talrezo.multiservices.presentation.navigation

import androidx.navigation.NavHostController
import com.dorsafen.talrezo.echargingsdk.presentation.navigation.activeservice.navigateToEchargingActiveServices

internal class ActiveServicesNavigation(
    private val activityStepId: String?,
    private val profileId: String?,
    private val navController: NavHostController
) {

    /**
     * A null activityStepId or profileId is passed as an empty string, never as null, and
     * the terminate confirmation is not shown.
     */
    suspend operator fun invoke() {
        navController.navigateToEchargingActiveServices(
            activityStepId = activityStepId.orEmpty(),
            profileId = profileId.orEmpty(),
            displayTerminateConfirmation = false
        )
    }
}
