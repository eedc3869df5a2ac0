/*
 * Bundles the colors, text styles and two button themes that a dialog uses, and builds a default
 * set from TalreZoTheme. The default getter reads the theme's color scheme and typography when it
 * is called. The title and message share one color, and the confirm and dismiss buttons share one
 * button theme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.modal.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.bodyMRegular
import com.dorsafen.talrezo.uitoolkit.theme.headingMobileH5
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryS

@Immutable
public data class CustomDialogTheme internal constructor(
    val titleColor: Color,
    val messageColor: Color,
    val titleStyle: TextStyle,
    val messageStyle: TextStyle,
    val confirmButtonTheme: ButtonTheme,
    val dismissButtonTheme: ButtonTheme,
) {

    /**
     * This empty companion serves only as a receiver for the default extension property below.
     */
    public companion object
}

/**
 * This getter is composable because it reads TalreZoTheme values, so it works only inside a
 * composable.
 */
@get:Composable
public val CustomDialogTheme.Companion.default: CustomDialogTheme
    get() = CustomDialogTheme(
        titleColor = TalreZoTheme.colorScheme.secondaryDark400,
        messageColor = TalreZoTheme.colorScheme.secondaryDark400,
        titleStyle = TalreZoTheme.typography.headingMobileH5,
        messageStyle = TalreZoTheme.typography.bodyMRegular,
        confirmButtonTheme = ButtonTheme.noBackgroundPrimaryS,
        dismissButtonTheme = ButtonTheme.noBackgroundPrimaryS
    )
