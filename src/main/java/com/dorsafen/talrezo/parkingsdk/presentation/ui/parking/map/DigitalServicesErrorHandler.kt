/*
 * Routes a failure of the digital services flow to handleError on the view model.
 * digitalServicesErrorHandler returns it as a lambda with a FlowCollector receiver, the shape the
 * flow catch operator accepts, so it can be passed to catch directly.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import kotlinx.coroutines.flow.FlowCollector

internal class DigitalServicesErrorHandler(private val viewModel: ParkingMapViewModel) {
    suspend operator fun invoke(
        collector: FlowCollector<List<DigitalServiceModel>>,
        e: Throwable
    ) {
        viewModel.handleError(e)
    }
}

internal fun ParkingMapViewModel.digitalServicesErrorHandler(): suspend FlowCollector<List<DigitalServiceModel>>.(Throwable) -> Unit =
    { DigitalServicesErrorHandler(this@digitalServicesErrorHandler)(this, it) }
