/*
 * Holds the radio button's default look as composable getters. Colors and text styles are read
 * from TalreZoTheme on each access, while paddings and line limits are fixed values.
 * CustomRadioButtonTheme.defaultStyle gathers all of them into one theme value.
 */
package com.dorsafen.talrezo.uitoolkit.ui.radiobutton

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getComponentLabelRegularL
import com.dorsafen.talrezo.uitoolkit.theme.getError400Color
import com.dorsafen.talrezo.uitoolkit.theme.getPrimary300
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark500

object DefaultRadioButtonStyles {

    val labelLeadingIconTint: Color
        @Composable get() = TalreZoTheme.colorScheme.getSecondaryDark500()

    /**
     * The leading icon gets 2.dp on its start side and 14.dp on its end side.
     */
    val leadingIconPaddingValues: PaddingValues
        @Composable get() = PaddingValues(start = 2.dp, end = 14.dp)

    val labelTrailingIconTint: Color
        @Composable get() = TalreZoTheme.colorScheme.getSecondaryDark500()

    /**
     * Unlike the leading icon, the trailing icon gets 14.dp on both sides.
     */
    val trailingIconPaddingValues: PaddingValues
        @Composable get() = PaddingValues(start = 14.dp, end = 14.dp)

    val labelTextStyle: TextStyle
        @Composable get() = TalreZoTheme.typography.getComponentLabelRegularL()

    val labelTextColor: Color
        @Composable get() = TalreZoTheme.colorScheme.getSecondaryDark400()

    val helperTextStyle: TextStyle
        @Composable get() = TalreZoTheme.typography.bodySmall

    val helperTextColor: Color
        @Composable get() = TalreZoTheme.colorScheme.getSecondaryDark100()

    /**
     * Helper text color for the error case, which the theme exposes as errorColor.
     */
    val helperTextErrorTextColor: Color
        @Composable get() = TalreZoTheme.colorScheme.getError400Color()

    val helperTextPaddingValues: PaddingValues
        @Composable get() = PaddingValues(top = 5.dp)

    /**
     * Builds Material 3 radio colors from two theme tokens; the other states keep the values from
     * RadioButtonDefaults.colors.
     */
    val radioButtonColors: RadioButtonColors
        @Composable get() = RadioButtonDefaults.colors(
            selectedColor = TalreZoTheme.colorScheme.getPrimary300(),
            unselectedColor = TalreZoTheme.colorScheme.getSecondaryDark100()
        )

    /**
     * Fixed limits: helper text may take up to 2 lines, while the label below is held to 1.
     */
    val helperTextMaxLines: Int
        @Composable get() = 2

    val labelTextMaxLines: Int
        @Composable get() = 1
}
