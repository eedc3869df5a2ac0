/*
 * Pairs a marker color with its label text; the empty companion can hold extension presets.
 */
package com.dorsafen.talrezo.uitoolkit.ui.availabilitylabel.theme

import androidx.compose.ui.graphics.Color

data class AvailabilityLabelTheme(
    val markerColor: Color,
    val label: String,
) {
    companion object

}
