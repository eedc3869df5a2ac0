/*
 * Pairs a status icon with its color; the empty companion hosts extension presets.
 */
package com.dorsafen.talrezo.uitoolkit.ui.transactioncard.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class PaymentStatusInfoType(
    val icon: ImageVector,
    val color: Color
) {
    companion object
}
