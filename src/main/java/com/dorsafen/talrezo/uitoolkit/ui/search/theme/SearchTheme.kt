/*
 * Supplies the colours, text style and line limit for a search field, plus four presets resolved
 * from TalreZoTheme during composition. sizeM builds the base from theme tokens. sizeL copies it
 * with a different label style, and the outlined presets copy sizeM or sizeL with a visible
 * unfocused border. Each getter is @Composable, so presets can only be read inside composition and
 * follow the current theme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.search.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelRegularM
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelRegularS
import com.dorsafen.talrezo.uitoolkit.theme.primary400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500

data class SearchTheme(
    val textColor: Color,
    val textStyle: TextStyle,
    val maxLines: Int,
    val placeholderTextColor: Color,
    val leadingIconColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
    val focusedBorderColor: Color,
    val unfocusedBorderColor: Color,
    val disabledBorderColor: Color
) {
    /**
     * The empty companion exists so the presets below can be declared as extension properties and
     * read as SearchTheme.sizeM and so on.
     */
    companion object;
}

val SearchTheme.Companion.sizeM: SearchTheme
    @Composable
    get() {
        val textStyle = TalreZoTheme.typography.componentLabelRegularS
        val textColor = TalreZoTheme.colorScheme.secondaryDark500
        val placeholderTextColor = TalreZoTheme.colorScheme.secondaryDark100
        val leadingIconColor = TalreZoTheme.colorScheme.primary400
        val disabledContainerColor = TalreZoTheme.colorScheme.secondaryLight200
        val disabledContentColor = TalreZoTheme.colorScheme.secondaryLight500
        val focusedBorderColor = TalreZoTheme.colorScheme.secondaryDark100
        // A transparent unfocused border means the plain presets show no outline until focused;
        // the outlined presets replace only this value.
        val unfocusedBorderColor = Color.Transparent
        val disabledBorderColor = TalreZoTheme.colorScheme.secondaryLight400
        // maxLines is fixed at 1 for every preset, since all the others are copies of this one and
        // none override it.
        return SearchTheme(
            textColor = textColor,
            textStyle = textStyle,
            maxLines = 1,
            placeholderTextColor = placeholderTextColor,
            leadingIconColor = leadingIconColor,
            disabledContainerColor = disabledContainerColor,
            disabledContentColor = disabledContentColor,
            focusedBorderColor = focusedBorderColor,
            unfocusedBorderColor = unfocusedBorderColor,
            disabledBorderColor = disabledBorderColor
        )
    }

val SearchTheme.Companion.sizeL: SearchTheme
    @Composable
    get() {
        val textStyle = TalreZoTheme.typography.componentLabelRegularM
        // copy keeps every other value from sizeM, so a change there also reaches sizeL and
        // outlinedSizeL.
        return sizeM.copy(
            textStyle = textStyle
        )
    }

val SearchTheme.Companion.outlinedSizeM: SearchTheme
    @Composable
    get() {
        val unfocusedBorderColor = TalreZoTheme.colorScheme.secondaryLight500
        return sizeM.copy(
            unfocusedBorderColor = unfocusedBorderColor
        )
    }

val SearchTheme.Companion.outlinedSizeL: SearchTheme
    @Composable
    get() {
        // This uses the same border token as outlinedSizeM, so the two outlined presets differ
        // only in text style.
        val unfocusedBorderColor = TalreZoTheme.colorScheme.secondaryLight500
        return sizeL.copy(
            unfocusedBorderColor = unfocusedBorderColor
        )
    }
