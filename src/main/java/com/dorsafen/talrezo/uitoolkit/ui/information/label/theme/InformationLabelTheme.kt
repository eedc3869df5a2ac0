package com.dorsafen.talrezo.uitoolkit.ui.information.label.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Defines the visual theme for an information section (e.g. a row with an icon,
 * a label and an optional complement).
 *
 * Styles the visual properties such as icon tint, label and complement text styles,
 * padding and alignment.
 *
 * @property iconTint The tint color applied to the icon graphic.
 * @property labelTextStyle The typography style for the main label text.
 * @property labelTextColor The color of the main label text.
 * @property labelMaxLines The maximum number of lines for the main label text.
 * @property labelComplementTextStyle The typography style for the complementary label text.
 * @property labelComplementTextColor The color of the complementary label text.
 * @property labelComplementMaxLines The maximum number of lines for the complementary label text.
 * @property contentPadding The inner padding around the section content.
 * @property centerInformation Whether the information content should be horizontally centered.
 */
@Immutable
data class InformationLabelTheme(
    val iconTint: Color,
    val labelTextStyle: TextStyle,
    val labelTextColor: Color,
    val labelMaxLines: Int,
    val labelComplementTextStyle: TextStyle,
    val labelComplementTextColor: Color,
    val labelComplementMaxLines: Int,
    val contentPadding: PaddingValues,
    val centerInformation: Boolean,
) {
    /**
     * The empty companion object lets other files add theme presets as extension properties, such
     * as InformationLabelTheme.default, without changing this class. Extensions cannot be attached
     * to the companion unless it is declared here.
     */
    companion object
}
