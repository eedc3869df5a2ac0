/*
 * Turns one scooter model into a flow for the view model's pipeline, first cancelling
 * sseFallbackJob if one is set.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal fun MapViewModel.mapActiveScooterStatus(
    model: ActiveScooterModel,
): Flow<ActiveScooterModel> {
    sseFallbackJob?.cancel()
    // A terminated trip clears the cached scooter before the model is passed on
    return if (model.status == ActiveScooterStatus.TERMINATED) {
        terminateCachedScooterUseCase.execute(activityStepId = model.activityStepId)
            .map { model }
    } else {
        flowOf(model)
    }
}
