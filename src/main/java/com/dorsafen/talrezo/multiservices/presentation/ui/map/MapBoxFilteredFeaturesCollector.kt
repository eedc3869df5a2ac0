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
            predictionsResult to features
        }
            .onStart { viewModel.currentState.handleMapboxLoading(true) }
            .catch { viewModel.currentState.handleMapboxLoading(false) }
            .onEach { result ->
                val predictionsResult = result.first
                val mapboxMultiServices = result.second

                // PAYMENT RESULT WILL BE EMPTY AT FIRST
                val updateWithPredictions = if (predictionsResult.isNotEmpty()) {
                    // Fresh predictions are applied over the newly fetched features.
                    viewModel.currentState.updateMapboxWithParkingPrediction(
                        mapboxMultiServices,
                        predictionsResult.updatePredictionFeatures()
                    )
                } else {
                    // CHECK IF CURRENT STATE HAS PREDICTIONS OR CREATE A FEATURE LIST
                    if (viewModel.currentState.mapboxMultiServices.predictionFeaturesCollection.isNotEmpty()) {
                        // An empty prediction result keeps the predictions already in state
                        // instead of wiping them.
                        viewModel.currentState.updateMapboxWithParkingPrediction(
                            mapboxMultiServices,
                            viewModel.currentState.mapboxMultiServices.predictionFeaturesCollection
                        )
                    } else {
                        // With no predictions at all, a placeholder list is built with one entry
                        // per feature. It is empty when the features are null.
                        viewModel.currentState.updateMapboxWithParkingPrediction(
                            mapboxMultiServices,
                            createNewFeatureList(
                                size = mapboxMultiServices?.features?.size ?: 0,
                                type = FEATURE_TYPE_PREDICTION
                            )
                        )
                    }
                }
                // The stored result is the base for painting or cleaning below.
                val mapboxWithPredictions = viewModel.currentState.setMapboxMultiServices(
                    updateWithPredictions
                )

                // Paint and date stamp are applied only when the prediction filter is enabled or
                // empty. Otherwise paint is removed only when pay parking and Cooltra are both
                // off.
                val updateWithPredictionsDate =
                    if (viewModel.currentState.parkingPredictionFilters.isParkingPredictionEnabledOrEmpty()) {
                        mapboxWithPredictions
                            .paintPredictionFeatures(mapboxMultiServices)
                            .updatePredictionFilterDate(value.data.fullParsedDate)
                    } else {
                        // CHECK IF ADDING -  CLEANING
                        if (!viewModel.currentState.parkingPredictionFilters.isPayParkingEnabledOrEmpty() &&
                            !isCooltraFilterEnabled
                        ) {
                            // REMOVING - CLEANING
                            viewModel.currentState.removePaintForAllFeatures()
                        } else {
                            mapboxWithPredictions
                        }
                    }

                // One state update is made per filter emission. On error only the loading flag is
                // cleared.
                viewModel.updateState(updateWithPredictionsDate)
            }.firstOrNull()
    }
}
