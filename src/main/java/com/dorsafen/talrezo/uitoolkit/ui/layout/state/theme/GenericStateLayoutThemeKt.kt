/*
 * Supplies a default GenericStateLayoutTheme from TalreZoTheme typography and colour scheme plus
 * the filledM button theme; the JvmName sets the Java class name for these top-level members.
 */
@file:JvmName("GenericStateLayoutThemeKt")

package com.dorsafen.talrezo.uitoolkit.ui.layout.state.theme

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM

val GenericStateLayoutTheme.Companion.default: GenericStateLayoutTheme
    /**
     * The getter is composable because it reads TalreZoTheme during composition, and each read
     * constructs a fresh instance reflecting the current theme.
     */
    @Composable
    get() {
        return GenericStateLayoutTheme(
            messageTextStyle = TalreZoTheme.typography.titleSmall,
            messageTextColor = TalreZoTheme.colorScheme.secondaryDark400,
            descriptionTextStyle = TalreZoTheme.typography.textRegularS,
            descriptionTextColor = TalreZoTheme.colorScheme.secondaryDark100,
            buttonTextColor = TalreZoTheme.colorScheme.secondaryDark500,
            buttonTheme = ButtonTheme.filledM
        )
    }
