/*
 * Groups the colors and text styles for a numbered list's index and description, and gives a
 * default built from the current TalreZoTheme color scheme and typography. The empty companion
 * object exists so the default can be declared as an extension property and read as
 * NumberedInstructionsTheme.default.
 */
package com.dorsafen.talrezo.uitoolkit.ui.numberedguideline.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldS

/**
 * As a data class, two themes with equal colors and styles compare equal, and copy() can override
 * one field while keeping the defaults for the rest.
 */
data class NumberedInstructionsTheme(
    val indexColor: Color,
    val descriptionColor: Color,
    val indexTypography: TextStyle,
    val descriptionTypography: TextStyle,
) {
    companion object
}

val NumberedInstructionsTheme.Companion.default: NumberedInstructionsTheme
    /**
     * The getter is composable because it reads TalreZoTheme values, so it can only be called
     * during composition.
     */
    @Composable
    get() = NumberedInstructionsTheme(
        indexColor = TalreZoTheme.colorScheme.primary500,
        descriptionColor = TalreZoTheme.colorScheme.secondaryDark300,
        indexTypography = TalreZoTheme.typography.textSemiBoldS,
        descriptionTypography = TalreZoTheme.typography.textRegularS
    )
