/*
 * Wraps a detail-model flow as a flow of screen states. Each collect starts one collection of the
 * source with a fresh StreetParkDetailsCollector, so the source runs once per collector.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OnStreetParkDetailedModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.ParkingMapScreenUiState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StreetParkDetailsFlow(
    private val flow: Flow<OnStreetParkDetailedModel>,
    private val viewModel: ParkingMapViewModel
) : Flow<ParkingMapScreenUiState> {
    override suspend fun collect(collector: FlowCollector<ParkingMapScreenUiState>) {
        flow.collect(StreetParkDetailsCollector(collector, viewModel))
    }
}

/**
 * The view model comes from the context parameter, so callers need a ParkingMapViewModel in
 * context.
 */
context(viewModel: ParkingMapViewModel)
internal fun Flow<OnStreetParkDetailedModel>.streetParkDetailsStates() = StreetParkDetailsFlow(this, viewModel)
