package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.NearMeModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Handles errors from the nearby scooters flow.
 *
 * Responsibilities:
 * - Logs the error
 * - Updates the UI state to show error indicators
 */
internal class NearbyScootersErrorHandler(private val viewModel: MapViewModel) {

    /**
     * Handles errors during nearby scooters flow collection.
     *
     * @param throwable The error that occurred
     */
    suspend operator fun FlowCollector<NearMeModel>.invoke(throwable: Throwable) {
        // Logs first, then switches the current state to the map-loading error. Nothing is emitted
        // to the collector, so the flow ends with no fallback value.
        Timber.e(throwable)
        viewModel.updateState(
            viewModel.currentState.setLoadingMapError()
        )
    }
}
