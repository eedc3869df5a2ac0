package com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle

import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.indicator.theme.PageIndicatorTheme

/**
 * Theme configuration for the walkthrough layout component.
 *
 * Encapsulates colors, typography, and button themes for the walkthrough interface.
 *
 * Controls the visual aspects of header text, body content, navigation buttons,
 * and the page indicator.
 *
 * @property headerTitleColor Color for the header text.
 * @property headerTitleStyle Typography style for the header text.
 * @property titleColor Color for the main title text of each step.
 * @property titleStyle Typography style for the main title.
 * @property textColor Color for the body text of each step.
 * @property textStyle Typography style for the body text.
 * @property buttonNextTheme Button theme for the "Next" action.
 * @property buttonNextEndIcon Icon displayed at the end of the next button.
 * @property buttonCompleteTheme Button theme for the completion action.
 * @property buttonSkipStyle Button theme for the "Skip" action.
 * @property indicatorTheme Theme for the page indicator showing current progress.
 */
data class WalkthroughLayoutTheme(
    val headerTitleColor: Color,
    val headerTitleStyle: TextStyle,
    val titleColor: Color,
    val titleStyle: TextStyle,
    val textColor: Color,
    val textStyle: TextStyle,
    val buttonNextTheme: ButtonTheme,
    val buttonNextEndIcon: ImageVector,
    val buttonCompleteTheme: ButtonTheme,
    val buttonSkipStyle: ButtonTheme,
    val indicatorTheme: PageIndicatorTheme
) {
    /**
     * The empty companion object lets other files declare extension properties on
     * WalkthroughLayoutTheme.Companion, such as the default theme, so callers can write
     * WalkthroughLayoutTheme.default. Removing it breaks those extensions. It holds no state. Each
     * preset lives outside this data class, and new presets can be added the same way.
     */
    companion object
}
