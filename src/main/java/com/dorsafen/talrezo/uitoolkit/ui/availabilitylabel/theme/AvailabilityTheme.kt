/*
 * Wraps one availability color, with presets supplied as composable extensions on its companion.
 */
package com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel.theme

import androidx.compose.ui.graphics.Color

data class AvailabilityTheme(
    val color: Color
) {
    companion object
}
