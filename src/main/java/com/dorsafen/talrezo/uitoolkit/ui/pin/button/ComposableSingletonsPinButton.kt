/*
 * Builds preview content for pin buttons: a horizontally centered column with 16dp spacing stacks
 * parking-styled buttons that use car icons and labels, then location-styled buttons with map pin
 * icons and no label. Every click handler is an empty lambda, so tapping a button does nothing.
 * The preview lambda draws that column on a Surface filled with the theme background color,
 * passing the content lambda in as the Surface content rather than building its own layout.
 */
package com.dorsafen.talrezo.uitoolkit.ui.pin.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.pin.button.theme.PinButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.pin.button.theme.parkingDisabled
import com.dorsafen.talrezo.uitoolkit.ui.pin.button.theme.parkingEnabled
import com.dorsafen.talrezo.uitoolkit.ui.pin.button.theme.locationNew
import com.dorsafen.talrezo.uitoolkit.ui.pin.button.theme.locationMarked

/**
 * Holds the composable content used to preview the pin button variants.
 */
internal object ComposableSingletonsPinButton {
    // Start of lambda
    val pinButtonsContent: @Composable () -> Unit = {
        Column(Modifier, verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // Enabled parking style with a size-40 car icon and a label.
            PinButton(
                icon = TalreZoTheme.icons.car.size40,
                theme = PinButtonTheme.parkingEnabled,
                label = "Iniciar",
                onClick = { }
            )
            PinButton(
                icon = TalreZoTheme.icons.car.size40,
                theme = PinButtonTheme.parkingEnabled,
                label = "Iniciar",
                onClick = { }
            )
            // Uses the same icon and label as the buttons above, so only the disabled theme sets
            // it apart.
            PinButton(
                theme = PinButtonTheme.parkingDisabled,
                icon = TalreZoTheme.icons.car.size40,
                label = "Iniciar",
                onClick = { }
            )

            // label is omitted here, so the overload without a label applies.
            PinButton(
                theme = PinButtonTheme.locationNew,
                icon = TalreZoTheme.icons.pinMap.size32,
                onClick = { }
            )
            // Marked location style, placed after the new-location button.
            PinButton(
                theme = PinButtonTheme.locationMarked,
                icon = TalreZoTheme.icons.pinMap.size32,
                onClick = { }
            )
        }
    }
    // End of lambda

    // Start of lambda
    val pinButtonsPreview: @Composable () -> Unit = {
        Surface(color = TalreZoTheme.colorScheme.background, content = pinButtonsContent)
    }
    // End of lambda
}
