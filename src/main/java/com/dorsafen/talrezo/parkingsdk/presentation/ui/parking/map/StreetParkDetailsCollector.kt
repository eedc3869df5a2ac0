/*
 * Maps each street-park detail model into a new screen state and emits it downstream instead of
 * writing to the view model. The state is built from the view model's current state at each
 * emission, so it reflects whatever the view model holds at that moment.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import com.dorsafen.talrezo.parkingsdk.domain.exception.GenericSnackBarErrorException
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OnStreetParkDetailedModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.ParkingMapScreenUiState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.updateStateWithStreetDetails

import kotlinx.coroutines.flow.FlowCollector

internal class StreetParkDetailsCollector(
    private val collector: FlowCollector<ParkingMapScreenUiState>,
    private val viewModel: ParkingMapViewModel
) : FlowCollector<OnStreetParkDetailedModel> {
    override suspend fun emit(value: OnStreetParkDetailedModel) {
        val model = value
        val configurations = viewModel.configurationTypeMapper.map(model)

        // fail when the street park has no configurations
        if (configurations.isEmpty()) {
            // The exception leaves emit and propagates out of the upstream collect, which ends the
            // flow unless a downstream catch handles it.
            throw GenericSnackBarErrorException()
        }

        collector.emit(
            viewModel.currentState.updateStateWithStreetDetails(
                configurationTypes = configurations,
                tariffs = model.tariffs.orEmpty(),
                tariffInfoMessage = model.tariffInfo,
                onStreetParkId = model.id,
                infoMessage = model.onStreetParkInfo,
                passTypes = model.passTypes.orEmpty(),
                name = model.name,
                zone = model.zone,
                operator = model.operator
            )
        )
    }
}
