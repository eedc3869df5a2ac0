/*
 * Supplies default colors and text styles for an information item's title, value, additional value
 * and icon, each resolved from TalreZoTheme when read.
 */
package com.dorsafen.talrezo.uitoolkit.ui.information.item

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getComponentLabelMediumS
import com.dorsafen.talrezo.uitoolkit.theme.getPrimary200
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark400

/**
 * Every getter reads TalreZoTheme, so values follow the current theme and can only be read inside
 * composition.
 */
object DefaultInformationItemStyles {

    val defaultTitleColor: Color
        @Composable
        get() = TalreZoTheme.colorScheme.getSecondaryDark100()

    /**
     * Value is the only text color here that differs from secondary dark 100, and this object
     * defines no default value text style.
     */
    val defaultValueColor: Color
        @Composable
        get() = TalreZoTheme.colorScheme.getSecondaryDark400()

    val defaultAdditionalValueColor: Color
        @Composable
        get() = TalreZoTheme.colorScheme.getSecondaryDark100()

    val defaultTitleTextStyle: TextStyle
        @Composable
        get() = TalreZoTheme.typography.getComponentLabelMediumS()

    /**
     * Uses the same typography as the title, so by default title and additional value match in
     * both style and color.
     */
    val defaultAdditionalValueTextStyle: TextStyle
        @Composable
        get() = TalreZoTheme.typography.getComponentLabelMediumS()

    /**
     * The icon is the only default taken from the primary palette.
     */
    val defaultIconColor: Color
        @Composable
        get() = TalreZoTheme.colorScheme.getPrimary200()
}
