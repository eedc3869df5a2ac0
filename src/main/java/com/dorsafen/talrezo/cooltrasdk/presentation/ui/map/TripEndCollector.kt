/*
 * Sets the trip end in the view model state on every emission, whatever boolean value arrives.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import kotlinx.coroutines.flow.FlowCollector

internal class TripEndCollector(
    private val viewModel: MapViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.updateState(
            viewModel.currentState.setTripEnd()
        )
    }
}
