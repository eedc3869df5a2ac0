/*
 * Turns each parking-prediction filter into a single refresh of the map state. For each filter, it
 * combines the map features with the on-street predictions for the filter's date and waits for the
 * first combined result. That result updates the locations, predictions, filter dates and tooltip
 * flags through the view model's state helpers, and then the feature detail is refreshed. Both use
 * cases are read with the cache mode fixed when the collector is built. The extension function at
 * the end is the only way to create the collector from outside this file.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionFilterModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingType
import com.dorsafen.talrezo.parkingsdk.presentation.extensions.getParkingHelperFilterOnCloseArgument
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.PredictionFilterDate
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.setUpdatingPredictions
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.updateLocationsList
import java.util.Date
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

/**
 * Holds the view model whose use cases, state and saved arguments it reads, plus one cache mode
 * reused for every filter value it receives.
 */
private class LoadFeaturesCollector(
    private val viewModel: ParkingMapViewModel,
    private val cacheMode: CacheMode
) : FlowCollector<ParkingPredictionFilterModel> {
    /**
     * Suspends until the first combined result is applied or the flow ends, so the upstream filter
     * flow cannot emit again until then.
     */
    override suspend fun emit(value: ParkingPredictionFilterModel) {
        // combine emits only after both flows have emitted at least once. Until then, no state
        // update happens for this filter.
        viewModel.getMapboxFeaturesUseCase.execute(cacheMode = cacheMode)
            .combine(
                viewModel.getParkingPredictionsUseCase.execute(
                    parkingType = ParkingType.ON_STREET_PARKING,
                    schedule = value.data.fullParsedDate,
                    cacheMode = cacheMode
                ).catch { emit(emptyList()) }
            ) { locations, predictions ->
                Triple(locations, value, predictions)
            }.onStart {
                // Marks predictions as updating before either use case is collected, so the state
                // shows this even if both flows fail.
                viewModel.updateState(viewModel.currentState.setUpdatingPredictions())
            }.catch { error ->
                Timber.e("Error loading map features: $error")
                // After this catch the flow completes without a value. firstOrNull then returns
                // null and onEach never runs for this filter.
                viewModel.handleError(error)
            }.onEach {
                val (locations, filter, predictions) = it

                val showOnStreetPrediction = filter.data.showOnStreet
                // When the filter hides on-street predictions, null is passed instead of the list.
                // Eligibility below is still computed from the unfiltered predictions.
                val selectedPredictions = predictions.takeIf { showOnStreetPrediction }

                // If the saved state has no such argument, the filter is treated as cleared on
                // close (true).
                val openOnStart =
                    viewModel.savedStateHandle.getParkingHelperFilterOnCloseArgument() ?: true

                viewModel.updateState(
                    viewModel.currentState.updateLocationsList(
                        lastUpdatedLocations = Date().time,
                        locations = locations,
                        onStreetPredictions = selectedPredictions,
                        predictionsFilterDates = PredictionFilterDate(
                            monthNumber = viewModel.formatPredictionsFilterDate(
                                filter.data.fullParsedDate,
                                "dd/MM - HH:mm"
                            ),
                            monthName = viewModel.formatPredictionsFilterDate(
                                filter.data.fullParsedDate,
                                "dd MMM - HH:mm"
                            )
                        ),
                        isEligibleForPredictions = predictions != null,
                        showPredictionToolTip = showOnStreetPrediction,
                        shouldClearParkingPredictionFilterOnClose = openOnStart,
                    )
                )

                viewModel.refreshFeatureDetail()
            }.firstOrNull()
    }
}

internal fun ParkingMapViewModel.parkingPredictionFilterCollector(cacheMode: CacheMode): FlowCollector<ParkingPredictionFilterModel> =
    LoadFeaturesCollector(this, cacheMode)
