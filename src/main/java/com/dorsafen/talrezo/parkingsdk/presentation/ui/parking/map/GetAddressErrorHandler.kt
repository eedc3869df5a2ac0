/*
 * Handles a reverse geocoding failure in two steps: the error is written into the view model's
 * state, then passed to handleError. addressErrorHandler exposes this as a catch lambda.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import com.dorsafen.talrezo.mapsdk.domain.geocode.model.ReverseGeocodeModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.updateStateWithError
import kotlinx.coroutines.flow.FlowCollector

internal class GetAddressErrorHandler(
    private val viewModel: ParkingMapViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<ReverseGeocodeModel>, e: Throwable) {
        // The state is updated first, so the error is recorded in state before handleError is
        // called.
        viewModel.updateState(viewModel.currentState.updateStateWithError(e))
        viewModel.handleError(e)
    }
}

internal fun ParkingMapViewModel.addressErrorHandler(): suspend FlowCollector<ReverseGeocodeModel>.(Throwable) -> Unit =
    { GetAddressErrorHandler(this@addressErrorHandler)(this, it) }
