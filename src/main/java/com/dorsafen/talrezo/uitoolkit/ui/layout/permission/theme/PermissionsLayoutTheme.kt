/*
 * Bundles the text styles, colors and button themes for a permissions layout into one value. The
 * Composable default reads them from the current TalreZoTheme, so it follows the active theme.
 * Callers can start from the default and use the data class copy to replace single fields.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.permission.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledL
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryL

/**
 * Equality and copy cover all six fields; the two button themes style two separate buttons.
 */
data class PermissionsLayoutTheme(
    val titleStyle: TextStyle,
    val titleColor: Color,
    val descriptionStyle: TextStyle,
    val descriptionColor: Color,
    val primaryButtonTheme: ButtonTheme,
    val secondaryButtonTheme: ButtonTheme
) {
    /**
     * The empty companion lets default be added as an extension and read as
     * PermissionsLayoutTheme.default.
     */
    companion object
}

val PermissionsLayoutTheme.Companion.default: PermissionsLayoutTheme
    /**
     * Composable because it reads TalreZoTheme values, so it matches the current theme and can
     * only be read inside composition. Each read builds a new instance.
     */
    @Composable
    get() = PermissionsLayoutTheme(
        titleStyle = TalreZoTheme.typography.titleSmall,
        titleColor = TalreZoTheme.colorScheme.secondaryDark400,
        descriptionStyle = TalreZoTheme.typography.textRegularS,
        descriptionColor = TalreZoTheme.colorScheme.secondaryDark100,
        primaryButtonTheme = ButtonTheme.filledL,
        secondaryButtonTheme = ButtonTheme.noBackgroundPrimaryL
    )
