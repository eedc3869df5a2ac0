/*
 * Holds the text styles and colors an action bottom sheet uses for its message, its confirm action
 * and its cancel action. A default set is built from TalreZoTheme during composition. In that set,
 * all three text styles are bodyMRegular, confirm uses contentRed300Color for both icon and text,
 * and cancel uses secondaryDark500.
 */
package com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.action.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.bodyMRegular
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500

/**
 * As a data class, two themes with equal fields compare equal, and copy() lets a caller change
 * single fields of the default.
 */
data class AlertBottomSheetTheme(
    val messageTextStyle: TextStyle,
    val messageTextColor: Color,
    val confirmIconTint: Color,
    val confirmTextStyle: TextStyle,
    val confirmTextColor: Color,
    val cancelIconTint: Color,
    val cancelTextStyle: TextStyle,
    val cancelTextColor: Color,
) {
    /**
     * The empty companion gives extensions such as default a receiver, so callers can write
     * AlertBottomSheetTheme.default.
     */
    companion object
}

val AlertBottomSheetTheme.Companion.default: AlertBottomSheetTheme
    /**
     * The getter is composable because it reads TalreZoTheme, which resolves only inside
     * composition. Every read builds a new instance from the current theme.
     */
    @Composable get() = AlertBottomSheetTheme(
        messageTextStyle = TalreZoTheme.typography.bodyMRegular,
        messageTextColor = TalreZoTheme.colorScheme.secondaryDark400,
        confirmIconTint = TalreZoTheme.colorScheme.contentRed300Color,
        confirmTextStyle = TalreZoTheme.typography.bodyMRegular,
        confirmTextColor = TalreZoTheme.colorScheme.contentRed300Color,
        cancelIconTint = TalreZoTheme.colorScheme.secondaryDark500,
        cancelTextStyle = TalreZoTheme.typography.bodyMRegular,
        cancelTextColor = TalreZoTheme.colorScheme.secondaryDark500,
    )
