/*
 * Handles each successful feature-detail pair by logging a pin-click event from the detail and
 * then writing the detail and a service-type entry into the view model state. featureDetailEach
 * returns the bound emit reference, a suspend (value) -> Unit that fits Flow.onEach, and it builds
 * a new handler per call.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.parkingsdk.domain.map.model.OffStreetParkingDetailModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.updateDetail

import kotlinx.coroutines.flow.FlowCollector

internal class GetFeatureDetailSuccessHandler(private val viewModel: ParkingMapViewModel) :
    FlowCollector<Pair<List<ServiceTypeAdditionalInformationModel>, OffStreetParkingDetailModel>> {
    override suspend fun emit(
        value: Pair<List<ServiceTypeAdditionalInformationModel>,
                OffStreetParkingDetailModel>
    ) {
        val (list, detail) = value
        viewModel.logParkingPinClickEvent(
            latitude = detail.latitude,
            longitude = detail.longitude,
            locationId = detail.locationId,
            name = detail.name
        )
        viewModel.updateState(
            viewModel.currentState.updateDetail(
                detailModel = detail.copy(
                    lastUpdated = viewModel.predictionUiMapper.mapLastUpdatedInMinutes(detail.predictionSchedule)
                ),
                serviceTypeInformation = list.firstOrNull(),
                showServiceDetails = true
            )
        )
    }
}

internal fun ParkingMapViewModel.featureDetailEach() = GetFeatureDetailSuccessHandler(this)::emit
