/*
 * Immutable style bundle for one information item: colors and text styles for the title, the value
 * and an optional additional value, plus where the label sits. The icon color and both
 * additional-value fields default to null.
 */
package com.dorsafen.talrezo.uitoolkit.ui.information.item.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

data class InformationItemTheme(
    val iconColor: Color? = null,
    val titleColor: Color,
    val titleTextStyle: TextStyle,
    val valueColor: Color,
    val valueTextStyle: TextStyle,
    val additionalValueColor: Color? = null,
    val additionalValueTextStyle: TextStyle? = null,
    val labelPosition: InformationItemLabelPosition
) {
    /**
     * Gives the sizeM, sizeS and sizeXS extension properties a receiver, so callers read them as
     * InformationItemTheme.sizeM and so on.
     */
    companion object
}
