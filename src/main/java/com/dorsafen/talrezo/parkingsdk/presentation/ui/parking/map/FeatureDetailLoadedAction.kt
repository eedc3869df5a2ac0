/*
 * Updates the feature detail in the view model's state when a flow starts, calling updateDetail
 * with null, null and true. featureDetailStart wraps this as an onStart-style lambda.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.updateDetail
import kotlinx.coroutines.flow.FlowCollector

internal class FeatureDetailLoadedAction(private val viewModel: ParkingMapViewModel) {
    suspend operator fun invoke() {
        viewModel.updateState(
            viewModel.currentState.updateDetail(null, null, true)
        )
    }
}

internal fun <T> ParkingMapViewModel.featureDetailStart(): suspend FlowCollector<T>.() -> Unit =
    { FeatureDetailLoadedAction(this@featureDetailStart)() }
