/*
 * Holds the icon tint, badge colors and badge text style for an icon that carries a badge. It also
 * supplies a composable default built from the current content color and the TalreZoTheme palette
 * and typography. Callers read BadgedIconTheme.default inside a composition, or build their own
 * instance.
 */
package com.dorsafen.talrezo.uitoolkit.ui.badge.icon.theme

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelMediumXXS
import com.dorsafen.talrezo.uitoolkit.theme.contentRed200Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500

/**
 * As a data class, two themes with the same values compare equal, and copy can change one field,
 * such as badgeColor, while keeping the rest.
 */
data class BadgedIconTheme(
    val iconTint: Color,
    val badgeColor: Color,
    val badgeTextColor: Color,
    val badgeTextStyle: TextStyle
) {
    /**
     * The empty companion exists so the default extension below can be read as
     * BadgedIconTheme.default.
     */
    companion object
}

/**
 * Composable getter, rebuilt on each read, so iconTint follows the enclosing LocalContentColor and
 * badge values follow TalreZoTheme.
 */
val BadgedIconTheme.Companion.default: BadgedIconTheme @Composable
    get() = BadgedIconTheme(
        iconTint = LocalContentColor.current,
        badgeColor = TalreZoTheme.colorScheme.contentRed200Color,
        badgeTextColor = TalreZoTheme.colorScheme.secondaryDark500,
        badgeTextStyle = TalreZoTheme.typography.componentLabelMediumXXS
    )
