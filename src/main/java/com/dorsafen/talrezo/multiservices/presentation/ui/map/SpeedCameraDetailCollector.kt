/*
 * Turns a feature detail emission into speed camera state for getSpeedCameraDetail. When speed
 * radar data is present, it builds a MapSpeedCameraModel from localized direction and distance
 * strings and sets it with the bottom sheet content hidden. Otherwise it sets the feature loading
 * error, and the result always replaces the current state.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map

import com.dorsafen.talrezo.multiservices.domain.mapbox.model.FeatureDetailModel
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.map.model.MapSpeedCameraModel
import kotlinx.coroutines.flow.FlowCollector

internal class SpeedCameraDetailCollector(private val viewModel: MapViewModel) :
    FlowCollector<FeatureDetailModel> {
    override suspend fun emit(value: FeatureDetailModel) {
        // If details or speedRadar is null, the let block is skipped and the error state is used.
        // A null speedLimit becomes an empty string.
        val detailState = value.details?.speedRadar?.let { speedRadar ->
            viewModel.currentState.setFeatureDetails(
                shouldShowBottomSheetContent = false,
                mapDetailModel = MapSpeedCameraModel(
                    name = value.name,
                    direction = viewModel.context.getString(
                        R.string.speed_camera_direction,
                        value.name,
                        speedRadar.directionFrom,
                        speedRadar.directionTo
                    ),
                    distance = viewModel.context.getString(
                        R.string.speed_camera_distance,
                        speedRadar.kmPoint
                    ),
                    speedLimit = speedRadar.speedLimit ?: ""
                )
            )
        } ?: viewModel.currentState.setLoadingFeatureError()
        viewModel.updateState(detailState)
    }
}
