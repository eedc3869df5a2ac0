@file:JvmName("CustomChooserThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.chooser.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.bodyXSRegular
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500

val CustomChooserTheme.Companion.default: CustomChooserTheme
    /**
     * The getter is composable because it reads TalreZoTheme, and each access builds a new
     * instance from the current theme.
     */
    @Composable
    get() = CustomChooserTheme(
        labelTextStyle = TalreZoTheme.typography.bodyXSRegular,
        labelTextAlign = TextAlign.Center,
        labelTextColor = TalreZoTheme.colorScheme.secondaryDark400,
        labelMaxLines = 1,
        iconTint = Color.Unspecified,
        disableColor = TalreZoTheme.colorScheme.secondaryLight500
    )
