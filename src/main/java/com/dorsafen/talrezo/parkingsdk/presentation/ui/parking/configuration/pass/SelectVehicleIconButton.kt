/*
 * Shows an icon button whose size comes from the theme spacing scale, and passes each click to the
 * caller's vehicle-selection callback.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass

import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

@Composable
private fun SelectVehicleIconButton(onSelectVehicle: () -> Unit) {
    IconButton(
        onClick = onSelectVehicle,
        modifier = Modifier.size(TalreZoTheme.spacingDimensions.spacingLevel08),
        content = {}
    )
}
