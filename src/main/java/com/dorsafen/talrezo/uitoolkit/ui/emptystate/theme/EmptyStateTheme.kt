/*
 * Describes how an empty state is styled and laid out, and supplies three presets as composable
 * companion extensions. Each preset builds a fresh instance from TalreZoTheme on every read, so
 * its values follow the current theme. The short preset copies default, while errorTheme is built
 * on its own.
 */
package com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedM

/**
 * As a data class, any preset can be adjusted with copy, as short does, without restating every
 * field.
 */
data class EmptyStateTheme(
    val titleTextStyle: TextStyle,
    val titleTextColor: Color,
    val messageTextStyle: TextStyle,
    val messageTextColor: Color,
    val buttonTheme: ButtonTheme,
    val fillLayout: Boolean,
    val actionButtonsFillMaxWidth: Boolean,
    val buttonTopPaddingModifier: Dp,
    val paddingBetweenTitleMessage: Dp,
    val illustrationBottomMargin: Dp,
    val defaultVerticalArrangement: Arrangement.Vertical
) {
    /**
     * The empty companion gives the extension properties below a receiver, so callers can write
     * EmptyStateTheme.default.
     */
    companion object
}

/**
 * Base empty-state theme, read from TalreZoTheme on every access, so it can only be read during
 * composition. It shows the image, centres content and stacks from the top.
 */
val EmptyStateTheme.Companion.default: EmptyStateTheme
    /**
     * The button spans the full width and the layout fills its space. The title-to-message and
     * illustration gaps share spacingLevel10, with spacingLevel05 above the button.
     */
    @Composable
    get() = EmptyStateTheme(
        titleTextStyle = TalreZoTheme.typography.titleSmall,
        titleTextColor = TalreZoTheme.colorScheme.secondaryDark400,
        messageTextStyle = TalreZoTheme.typography.textRegularS,
        messageTextColor = TalreZoTheme.colorScheme.secondaryDark100,
        buttonTheme = ButtonTheme.Companion.filledM,
        actionButtonsFillMaxWidth = true,
        fillLayout = true,
        illustrationBottomMargin = TalreZoTheme.spacingDimensions.spacingLevel10,
        buttonTopPaddingModifier = TalreZoTheme.spacingDimensions.spacingLevel05,
        paddingBetweenTitleMessage = TalreZoTheme.spacingDimensions.spacingLevel10,
        defaultVerticalArrangement = Arrangement.Top
    )

/**
 * Same as default except that action buttons keep their natural width. Because it copies default,
 * any change to default also changes short.
 */
val EmptyStateTheme.Companion.short: EmptyStateTheme
    @Composable
    get() = default.copy(
        actionButtonsFillMaxWidth = false
    )


/**
 * It shares only the text styles and message colour with default and differs in every other field:
 * a red title, an outlined button, no width or layout filling, tighter spacings and centred
 * content.
 */
val EmptyStateTheme.Companion.errorTheme: EmptyStateTheme
    @Composable
    get() = EmptyStateTheme(
        titleTextStyle = TalreZoTheme.typography.titleSmall,
        titleTextColor = TalreZoTheme.colorScheme.contentRed300Color,
        messageTextStyle = TalreZoTheme.typography.textRegularS,
        messageTextColor = TalreZoTheme.colorScheme.secondaryDark100,
        buttonTheme = ButtonTheme.Companion.outlinedM,
        actionButtonsFillMaxWidth = false,
        fillLayout = false,
        illustrationBottomMargin = TalreZoTheme.spacingDimensions.spacingLevel07,
        buttonTopPaddingModifier = TalreZoTheme.spacingDimensions.spacingLevel02,
        paddingBetweenTitleMessage = TalreZoTheme.spacingDimensions.spacingLevel02,
        defaultVerticalArrangement = Arrangement.Center
    )
