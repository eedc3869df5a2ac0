/*
 * Turns a failed feature-detail load into a logged error and a cleared detail state. Its shape
 * matches the suspend (collector, throwable) action that Flow.catch accepts, and
 * featureDetailError builds one bound to the view model.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.parkingsdk.domain.map.model.OffStreetParkingDetailModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.updateDetail

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class GetFeatureDetailErrorHandler(private val viewModel: ParkingMapViewModel) :
    suspend (FlowCollector<Pair<List<ServiceTypeAdditionalInformationModel>, OffStreetParkingDetailModel>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Pair<List<ServiceTypeAdditionalInformationModel>,
                OffStreetParkingDetailModel>>,
        e: Throwable
    ) {
        Timber.e("Error getting feature detail: $e")
        // Passes null for both detail arguments and false for the flag, and emits nothing to the
        // collector.
        viewModel.updateState(viewModel.currentState.updateDetail(null, null, false))
    }
}

internal fun ParkingMapViewModel.featureDetailError() = GetFeatureDetailErrorHandler(this)
