/*
 * Holds the colors and elevation a charging card is styled with; the empty companion is the
 * receiver for the preset extensions.
 */
package com.dorsafen.talrezo.uitoolkit.ui.card.charging.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class CardChargingTheme(
    val containerColor: Color,
    val unitTextColor: Color,
    val descriptionTextColor: Color,
    val elevation: Dp
) {
    companion object
}
