/*
 * Pairs a socket's icon with the description text shown beside it.
 */
package com.dorsafen.talrezo.uitoolkit.ui.card.charging.theme

import androidx.compose.ui.graphics.vector.ImageVector

data class ChargingCardSocket(
    val icon: ImageVector,
    val description: String
)
