/*
 * Passes a scooter model on only when its activity step id matches the one in the view model's
 * current active scooter info, and drops every other model.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import kotlinx.coroutines.flow.FlowCollector

internal class ActiveScooterFilterCollector(
    private val collector: FlowCollector<ActiveScooterModel>,
    private val viewModel: MapViewModel,
) : FlowCollector<ActiveScooterModel> {
    override suspend fun emit(value: ActiveScooterModel) {
        viewModel.run {
            // With no active scooter info the safe call yields null, so a non-null step id is
            // dropped.
            val isSameActiveScooter = value.activityStepId == currentState.activeScooterInfo
                ?.activityStepId

            if (isSameActiveScooter) {
                collector.emit(value)
            }
        }
    }
}
