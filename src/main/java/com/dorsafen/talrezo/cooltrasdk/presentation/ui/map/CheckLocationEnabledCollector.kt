/*
 * Writes each location-enabled flag from the upstream flow into the map state, replacing the
 * previous value.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import kotlinx.coroutines.flow.FlowCollector

internal class CheckLocationEnabledCollector(
    private val viewModel: MapViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.updateState(viewModel.currentState.updateLocationEnabled(isEnabled = value))
    }
}
