package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import kotlinx.coroutines.flow.FlowCollector

internal class TerminateScooterRetryCollector(
    private val viewModel: MapViewModel,
    private val isTryAgain: Boolean,
    private val mapDialogType: MapDialogType?,
    private val profile: AvailableProfileModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.run {
            // Retry is set only for try-again from MISSING_HELMET. The emitted value is ignored,
            // and every emission restarts polling.
            isRetry = isTryAgain && (mapDialogType == MapDialogType.MISSING_HELMET)
            isActivation = false
            activeServicePolling(profile = profile)
        }
    }
}
