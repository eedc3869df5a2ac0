/*
 * Holds the text styles and colours of the outlined text field in one data class and builds its
 * preset from the app theme. The preset is a composable getter, so each read builds a new instance
 * from the TalreZoTheme in effect at that point; callers change single fields with copy. In the
 * preset, the helper and counter texts share style and colour, and the placeholder uses the
 * input's text style. Restyling one of these in the preset therefore does not change its partner.
 */
package com.dorsafen.talrezo.uitoolkit.ui.textfield.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelRegularS
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelRegularXS
import com.dorsafen.talrezo.uitoolkit.theme.error400Color
import com.dorsafen.talrezo.uitoolkit.theme.primary500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL

/**
 * Text styles and colours of the outlined text field: input and placeholder, label, helper and
 * counter texts, borders, icons and the error colour.
 */
data class TextFieldTheme(
    val textStyle: TextStyle,
    val textColor: Color,
    val placeHolderStyle: TextStyle,
    val placeHolderColor: Color,
    val labelSize: TextStyle,
    val labelColor: Color,
    val helperTextStyle: TextStyle,
    val helperTextColor: Color,
    val counterTextStyle: TextStyle,
    val counterTextColor: Color,
    val focusBorderColor: Color,
    val unFocusBorderColor: Color,
    val leadingIconColor: Color,
    val trailingIconColor: Color,
    val errorColor: Color,
) {
    /**
     * Empty companion so presets such as outLineTextFieldTheme are declared as extensions.
     */
    companion object
}

/**
 * The outlined field: dark input, grey placeholder and helper texts, primary border on focus.
 */
val TextFieldTheme.Companion.outLineTextFieldTheme: TextFieldTheme
    /**
     * Can only be read inside composition, because it reads the current TalreZoTheme. Under a
     * different surrounding theme it returns different values. The leading and trailing icons
     * share the label's colour, so all three must change together to keep them matched.
     */
    @Composable get() = TextFieldTheme(
        textStyle = TalreZoTheme.typography.textRegularL,
        textColor = TalreZoTheme.colorScheme.secondaryDark500,
        placeHolderStyle = TalreZoTheme.typography.textRegularL,
        placeHolderColor = TalreZoTheme.colorScheme.secondaryDark100,
        labelSize = TalreZoTheme.typography.componentLabelRegularS,
        labelColor = TalreZoTheme.colorScheme.secondaryDark400,
        helperTextStyle = TalreZoTheme.typography.componentLabelRegularXS,
        helperTextColor = TalreZoTheme.colorScheme.secondaryDark100,
        counterTextStyle = TalreZoTheme.typography.componentLabelRegularXS,
        counterTextColor = TalreZoTheme.colorScheme.secondaryDark100,
        focusBorderColor = TalreZoTheme.colorScheme.primary500,
        unFocusBorderColor = TalreZoTheme.colorScheme.secondaryLight500,
        leadingIconColor = TalreZoTheme.colorScheme.secondaryDark400,
        trailingIconColor = TalreZoTheme.colorScheme.secondaryDark400,
        errorColor = TalreZoTheme.colorScheme.error400Color,
    )
