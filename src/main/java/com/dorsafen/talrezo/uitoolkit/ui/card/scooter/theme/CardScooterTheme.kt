/*
 * Style of a scooter card: container color, elevation and an optional border, where null means
 * none.
 */
package com.dorsafen.talrezo.uitoolkit.ui.card.scooter.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class CardScooterTheme(
    val containerColor: Color,
    val border: BorderStroke?,
    val elevation: Dp
) {
    companion object
}
