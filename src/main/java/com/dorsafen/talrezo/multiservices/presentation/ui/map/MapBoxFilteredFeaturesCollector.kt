package com.dorsafen.talrezo.multiservices.presentation.ui.map

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionFilterModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Collector object to get filtered features on map box
 * and prediction data as well.
 *
 * @property viewModel MapViewModel, view model data state reference
 * @property isCooltraFilterEnabled Boolean, flag to check if cooltra filter is enabled
 */
internal class MapBoxFilteredFeaturesCollector(
    private val viewModel: MapViewModel,
    private val isCooltraFilterEnabled: Boolean
) : FlowCollector<ParkingPredictionFilterModel> {

    override suspend fun emit(value: ParkingPredictionFilterModel) {
        val filteredFeaturesFlow = viewModel.getMapboxFilteredFeaturesUseCase.execute(
            CacheMode.CACHE_MODE,
            value.data.fullParsedDate
        )

        val predictionFlow = viewModel.getParkingPredictionsUseCase.execute(
            ParkingType.ON_STREET_PARKING,
            value.data.fullParsedDate,
            CacheMode.CACHE_MODE
        )
        // Prediction errors become an empty list, so the map still gets its features when
        // predictions fail. combine waits for both flows to emit once. firstOrNull keeps only that
        // first pair and ignores later emissions.
        combine(filteredFeaturesFlow, predictionFlow.catch {
            emit(emptyList<ParkingPredictionModel>())
        }
        ) { features, predictionsResult ->
            combineFilteredFeatures(features, predictionsResult, value)
        }
            .onStart { viewModel.setUpdatingPredictions() }
            .catch { viewModel.filteredFeaturesError(it) }
            .onEach { result ->
                // One state update is made per filter emission. On error only the snackbar error
                // is shown.
                viewModel.updateFilteredFeatures(result, isCooltraFilterEnabled)
            }.firstOrNull()
    }
}
