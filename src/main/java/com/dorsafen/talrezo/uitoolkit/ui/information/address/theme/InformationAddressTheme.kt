/*
 * Holds the styling for an address display: text style and color for the address and its
 * complement, content padding, and an optional icon with optional tint.
 */
package com.dorsafen.talrezo.uitoolkit.ui.information.address.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle

data class InformationAddressTheme(
    val addressStyle: TextStyle,
    val addressColor: Color,
    val addressComplementStyle: TextStyle,
    val addressComplementColor: Color,
    val contentPadding: PaddingValues,
    val icon: ImageVector? = null,
    val iconColor: Color? = null,
) {
    /**
     * The empty companion lets presets such as sizeS and sizeM attach as extension properties.
     */
    companion object
}
