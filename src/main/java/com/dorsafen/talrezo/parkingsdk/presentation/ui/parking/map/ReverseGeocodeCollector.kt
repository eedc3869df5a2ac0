/*
 * Turns each reverse geocoding result into a formatted address and stores it in the view model's
 * state, but only when the zoom fixed at creation is close enough.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import com.dorsafen.talrezo.mapsdk.domain.geocode.model.ReverseGeocodeModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.updateStateWithReverseGeocode
import kotlinx.coroutines.flow.FlowCollector

internal class ReverseGeocodeCollector(
    private val viewModel: ParkingMapViewModel,
    private val zoom: Double
) : FlowCollector<ReverseGeocodeModel> {
    override suspend fun emit(value: ReverseGeocodeModel) {
        val state = viewModel.currentState
        val formattedAddress = viewModel.addressUiMapper.getFormattedAddress(value)
        viewModel.updateState(
            state.updateStateWithReverseGeocode(
                if (zoom < 12.0) {
                    null
                } else {
                    formattedAddress
                }
            )
        )
    }
}

internal fun ParkingMapViewModel.addressCollector(zoom: Double) = ReverseGeocodeCollector(this, zoom)
