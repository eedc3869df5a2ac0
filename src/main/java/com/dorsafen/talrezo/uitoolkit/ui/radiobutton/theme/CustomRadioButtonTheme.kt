/*
 * Bundles every visual setting of the custom radio button into one immutable value and offers two
 * ready-made instances. defaultStyle copies each value from DefaultRadioButtonStyles.
 * disabledStyle starts from defaultStyle and swaps only the colors for light secondary tones. Both
 * are composable getters, so they must be read inside composition and are rebuilt on each read.
 */
package com.dorsafen.talrezo.uitoolkit.ui.radiobutton.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.RadioButtonColors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.DefaultRadioButtonStyles

/**
 * As a data class it supports copy, which disabledStyle uses to build its variant, and its
 * equality compares all thirteen fields.
 */
data class CustomRadioButtonTheme(
    val labelLeadingIconTint: Color,
    val labelTrailingIconTint: Color,
    val labelTextStyle: TextStyle,
    val labelTextColor: Color,
    val labelMaxLines: Int,
    val helperTextStyle: TextStyle,
    val helperTextColor: Color,
    val helperTextMaxLines: Int,
    val errorColor: Color,
    val leadingIconPaddingValues: PaddingValues,
    val trailingIconPaddingValues: PaddingValues,
    val helperTextPaddingValues: PaddingValues,
    val radioButtonColors: RadioButtonColors
) {
    /**
     * This empty companion lets defaultStyle and disabledStyle be declared as extensions and read
     * as CustomRadioButtonTheme.defaultStyle.
     */
    companion object
}

/**
 * Named arguments map each field to its DefaultRadioButtonStyles counterpart. Two names differ:
 * labelMaxLines takes labelTextMaxLines, and errorColor takes helperTextErrorTextColor.
 */
public val CustomRadioButtonTheme.Companion.defaultStyle @Composable get(): CustomRadioButtonTheme =
    CustomRadioButtonTheme (
        labelLeadingIconTint = DefaultRadioButtonStyles.labelLeadingIconTint,
        leadingIconPaddingValues = DefaultRadioButtonStyles.leadingIconPaddingValues,
        labelTrailingIconTint = DefaultRadioButtonStyles.labelTrailingIconTint,
        trailingIconPaddingValues = DefaultRadioButtonStyles.trailingIconPaddingValues,
        labelTextStyle = DefaultRadioButtonStyles.labelTextStyle,
        labelTextColor = DefaultRadioButtonStyles.labelTextColor,
        labelMaxLines = DefaultRadioButtonStyles.labelTextMaxLines,
        helperTextStyle = DefaultRadioButtonStyles.helperTextStyle,
        helperTextColor = DefaultRadioButtonStyles.helperTextColor,
        helperTextMaxLines = DefaultRadioButtonStyles.helperTextMaxLines,
        errorColor = DefaultRadioButtonStyles.helperTextErrorTextColor,
        helperTextPaddingValues = DefaultRadioButtonStyles.helperTextPaddingValues,
        radioButtonColors = DefaultRadioButtonStyles.radioButtonColors,
    )

/**
 * Overrides only colors; text styles, line limits, paddings and errorColor stay as they are in
 * defaultStyle.
 */
public val CustomRadioButtonTheme.Companion.disabledStyle @Composable get(): CustomRadioButtonTheme =
    defaultStyle.copy(
        labelLeadingIconTint = TalreZoTheme.colorScheme.secondaryLight500,
        labelTrailingIconTint = TalreZoTheme.colorScheme.secondaryLight500,
        labelTextColor = TalreZoTheme.colorScheme.secondaryLight500,
        helperTextColor = TalreZoTheme.colorScheme.secondaryLight500,
        radioButtonColors = RadioButtonDefaults
            .colors(
                selectedColor = TalreZoTheme.colorScheme.secondaryLight300,
                unselectedColor = TalreZoTheme.colorScheme.secondaryLight300,
            )
    )
