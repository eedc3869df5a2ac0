/*
 * Maps each ParkingPredictionType to a tooltip string and an availability theme for the parking
 * helper UI. Both functions are exhaustive `when` expressions over the four values NONE, GREEN,
 * YELLOW and RED. Adding a new value to the type therefore stops both from compiling until it is
 * mapped.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.mapsdk.domain.parkinghelper.ParkingPredictionType
import com.dorsafen.talrezo.mapsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel.theme.AvailabilityTheme
import com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel.theme.high
import com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel.theme.low
import com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel.theme.medium
import com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel.theme.noInformation

@Composable
fun ParkingPredictionType.getText(): String {
    return when (this) {
        ParkingPredictionType.NONE -> stringResource(R.string.parking_helper_tooltip_prediction_unavailable_message)
        ParkingPredictionType.GREEN -> stringResource(R.string.parking_helper_tooltip_prediction_label_high)
        ParkingPredictionType.YELLOW -> stringResource(R.string.parking_helper_tooltip_prediction_label_medium)
        ParkingPredictionType.RED -> stringResource(R.string.parking_helper_tooltip_prediction_label_low)
    }
}

@Composable
fun ParkingPredictionType.getAvailability(): AvailabilityTheme = when (this) {
    ParkingPredictionType.NONE -> AvailabilityTheme.noInformation
    ParkingPredictionType.GREEN -> AvailabilityTheme.high
    ParkingPredictionType.YELLOW -> AvailabilityTheme.medium
    ParkingPredictionType.RED -> AvailabilityTheme.low
}
