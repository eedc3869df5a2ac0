/*
 * Receives each list of digital services from a flow and hands it to the view model's
 * updateProfiles. digitalServicesCollector builds one bound to the calling view model.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import kotlinx.coroutines.flow.FlowCollector

internal class DigitalServicesCollector(private val viewModel: ParkingMapViewModel) : FlowCollector<List<DigitalServiceModel>>{
    override suspend fun emit(value: List<DigitalServiceModel>) {
        viewModel.updateProfiles(value)
    }
}

internal fun ParkingMapViewModel.digitalServicesCollector(): FlowCollector<List<DigitalServiceModel>> = DigitalServicesCollector(this)
