/*
 * Stores each nearby scooters result in the state: its scooter locations and the bounds that
 * tryRequestNearByScooters checks before it requests again.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map

import com.dorsafen.talrezo.multiservices.domain.cooltra.model.NearByModel
import kotlinx.coroutines.flow.FlowCollector

internal class NearByScootersCollector(private val viewModel: MapViewModel) :
    FlowCollector<NearByModel> {
    override suspend fun emit(value: NearByModel) {
        viewModel.updateState(
            viewModel.currentState.setScooterLocations(
                value.scooterLocations,
                value.bounds
            )
        )
    }
}
