/*
 * Ends the active trip by its activity step id, then resets the review. Nothing happens when there
 * is no active scooter or id.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

internal suspend fun terminateActiveScooter(
    mapUiData: CooltraMapUiData,
    onTerminateActiveScooter: (String) -> Unit,
    viewModel: MapViewModel
) {
    val activityStepId = mapUiData.activeScooterInfo?.activityStepId
    if (activityStepId != null) {
        onTerminateActiveScooter(activityStepId)
        viewModel.resetReview()
    }
}
