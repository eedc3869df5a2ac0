/*
 * Groups the colors for the checked, unchecked and disabled states of a tick checkbox with its
 * shape, border width and size.
 */
package com.dorsafen.talrezo.uitoolkit.ui.checkbox.tick.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

data class CustomCheckboxTickTheme(
    val checkedBoxColor: Color,
    val unCheckedBoxColor: Color,
    val disabledCheckedBoxColor: Color,
    val disabledUnCheckedBoxColor: Color,
    val checkmarkColor: Color,
    val disabledCheckmarkColor: Color,
    val borderColor: Color,
    val disabledBorderColor: Color,
    val shape: Shape,
    val borderWidth: Dp,
    val size: Dp,
) {
    /**
     * Kept empty so extension properties such as default can be read as
     * CustomCheckboxTickTheme.default.
     */
    companion object
}
