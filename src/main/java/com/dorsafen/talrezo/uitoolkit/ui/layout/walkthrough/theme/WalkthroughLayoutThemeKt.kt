/*
 * Builds the walkthrough's default theme by reading colors, type styles and the chevron icon from
 * TalreZoTheme and pairing them with preset button and page-indicator themes; a new instance is
 * built on each read.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.theme

import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryXS
import com.dorsafen.talrezo.uitoolkit.ui.indicator.theme.PageIndicatorTheme
import com.dorsafen.talrezo.uitoolkit.ui.indicator.theme.default

/**
 * Provides the default theme configuration for the walkthrough layout.
 */
val WalkthroughLayoutTheme.Companion.default
    @Composable
    get() = WalkthroughLayoutTheme(
        headerTitleColor = TalreZoTheme.colorScheme.secondaryDark400,
        headerTitleStyle = TalreZoTheme.typography.titleExtraSmall,
        titleColor = TalreZoTheme.colorScheme.secondaryDark400,
        titleStyle = TalreZoTheme.typography.titleSmall,
        textColor = TalreZoTheme.colorScheme.secondaryDark100,
        textStyle = TalreZoTheme.typography.textRegularS,
        buttonNextTheme = ButtonTheme.noBackgroundPrimaryM,
        buttonNextEndIcon = TalreZoTheme.icons.chevronRight.size20,
        buttonCompleteTheme = ButtonTheme.filledM,
        buttonSkipStyle = ButtonTheme.noBackgroundPrimaryXS,
        indicatorTheme = PageIndicatorTheme.default
    )
