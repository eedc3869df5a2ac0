/*
 * Enabled or disabled state of a parking pin.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.pin.button.theme.PinButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.pin.button.theme.parkingDisabled
import com.dorsafen.talrezo.uitoolkit.ui.pin.button.theme.parkingEnabled

enum class ParkingPinUiDataState {
    ENABLED,
    DISABLED;

    val theme: PinButtonTheme
        @Composable
        get() = when(this) {
            ENABLED -> PinButtonTheme.parkingEnabled
            DISABLED -> PinButtonTheme.parkingDisabled
        }
}
