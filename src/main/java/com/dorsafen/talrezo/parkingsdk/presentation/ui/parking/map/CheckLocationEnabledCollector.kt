/*
 * Pushes each emitted location-enabled flag into the view model by copying its current state
 * through updateLocationEnabled and passing the result to updateState.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.updateLocationEnabled
import kotlinx.coroutines.flow.FlowCollector

internal class CheckLocationEnabledCollector(
    private val viewModel: ParkingMapViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.updateState(
            viewModel.currentState.updateLocationEnabled(value)
        )
    }
}

internal fun ParkingMapViewModel.locationEnabledCollector() = CheckLocationEnabledCollector(this)
