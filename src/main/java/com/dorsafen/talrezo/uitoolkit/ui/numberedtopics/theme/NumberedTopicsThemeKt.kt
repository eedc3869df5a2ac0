package com.dorsafen.talrezo.uitoolkit.ui.numberedtopics.theme

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary600
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldM
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall

/**
 * Creates a default [NumberedTopicsTheme] for the app.
 */
public val NumberedTopicsTheme.Companion.default: NumberedTopicsTheme
    /**
     * The getter is composable because it reads TalreZoTheme, so it can only be read inside a
     * composition and follows the current theme.
     */
    @Composable
    get() {
        return NumberedTopicsTheme(
            titleTextStyle = TalreZoTheme.typography.titleExtraSmall,
            titleTextColor = TalreZoTheme.colorScheme.secondaryDark400,
            topicNumberTextStyle = TalreZoTheme.typography.textSemiBoldM,
            topicNumberTextColor = TalreZoTheme.colorScheme.primary600,
            topicTextStyle = TalreZoTheme.typography.textRegularS,
            topicTextColor = TalreZoTheme.colorScheme.secondaryDark300
        )
    }
