/*
 * Defines a composable lambda that stacks four BadgedIcon samples in a column spaced by the
 * theme's default padding, varying badge visibility, text length and badge color.
 */
package com.dorsafen.talrezo.uitoolkit.ui.badge.icon

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentYellow200Color
import com.dorsafen.talrezo.uitoolkit.ui.badge.icon.theme.BadgedIconTheme
import com.dorsafen.talrezo.uitoolkit.ui.badge.icon.theme.default

internal object ComposableSingletonsBadgedIconKt {
  // Sample badged icons stacked in a column
  internal val badgedIconSamples: @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(space = TalreZoTheme.paddingDimensions.default)) {
      // Only the first sample uses baseIcon; the rest read the same history icon from the theme
      // directly.
      val baseIcon: ImageVector = TalreZoTheme.icons.history.size24
      // Only sample that passes displayBadge = false; the others keep its default.
      BadgedIcon(icon = baseIcon, badgeText = "1", displayBadge = false,
        onClick = {})
      BadgedIcon(icon = TalreZoTheme.icons.history.size24, badgeText = "1",
        onClick = {})
      // Two-digit text sits beside the one-digit samples for comparison.
      BadgedIcon(icon = TalreZoTheme.icons.history.size24, badgeText = "10",
        onClick = {})
      // copy changes only badgeColor and keeps the other values of BadgedIconTheme.default.
      BadgedIcon(icon = TalreZoTheme.icons.history.size24, badgeText = "1",
        theme = BadgedIconTheme.default.copy(
          badgeColor = TalreZoTheme.colorScheme.contentYellow200Color
        ),
        onClick = {})
    }
  }
}
