/*
 * Fixed composables for parking pin tooltips. One shows the localized pin-movement tooltip
 * message. The other shows PredictionTooltipContent for a red, enabled and clickable prediction,
 * and can be wrapped in a Surface.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.mapsdk.domain.parkinghelper.ParkingPredictionType
import com.dorsafen.talrezo.mapsdk.presentation.R
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model.ParkingPinUiDataState
import com.dorsafen.talrezo.uitoolkit.ui.tooltip.TooltipItem

internal val tooltipItemLambda = @Composable {
    TooltipItem(
        text = stringResource(R.string.parking_sdk_pinpoint_movement_tooltip_message)
    )
}

/**
 * This refers to predictionTooltipContentLambda, which is declared below it. That works because
 * the property is read only when this lambda is invoked, after both have been initialized.
 */
internal val predictionTooltipSurfaceLambda = @Composable {
    Surface {
        predictionTooltipContentLambda()
    }
}

internal val predictionTooltipContentLambda = @Composable {
    PredictionTooltipContent(
        type = ParkingPredictionType.RED,
        state = ParkingPinUiDataState.ENABLED,
        isTooltipClickable = true,
    )
}
