/*
 * Bundles the visual settings of the information parking component into one immutable value:
 * colours, minimum size, icon, label style, elevation, corner radius and padding.
 */
package com.dorsafen.talrezo.uitoolkit.ui.information.parking.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

data class InformationParkingTheme(
    val containerColor: Color,
    val containerMinWidth: Dp,
    val containerMinHeight: Dp,
    val icon: ImageVector,
    val iconTint: Color,
    val labelStyle: TextStyle,
    val labelColor: Color,
    val elevation: Dp,
    val cornerRadius: Dp,
    val containerPaddingValues: PaddingValues,
) {
    /**
     * The empty companion lets extensions such as defaultStyle attach to the type name.
     */
    companion object
}
