/*
 * Pairs an icon with its tint, so a button item is themed by one value.
 */
package com.dorsafen.talrezo.uitoolkit.ui.buttonitem.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class GenericButtonItemTheme(
    val icon: ImageVector,
    val iconColor: Color
) {
    companion object
}
