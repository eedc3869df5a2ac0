/*
 * Bundles one button's icon and tint with the no-argument callback stored as its action.
 */
package com.dorsafen.talrezo.uitoolkit.ui.iconbuttonlist.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class IconButtonModel(
    val icon: ImageVector,
    val tint: Color,
    val action: () -> Unit
)
