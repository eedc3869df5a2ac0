/*
 * Renders a round, flat favorite button holding the theme's filled favorite icon. The icon is
 * tinted yellow when isFavoriteState is true and gray otherwise. The component keeps no state of
 * its own, so the caller owns the flag and must update it from onClick.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.component.favoritebutton

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentGray200Color
import com.dorsafen.talrezo.uitoolkit.theme.contentYellow200Color

@Composable
internal fun FavoriteButton(
    modifier: Modifier = Modifier,
    isFavoriteState: Boolean,
    onClick: () -> Unit
) {
    // Default elevation is set to 0 dp so the button has no shadow. The size comes from
    // spacingLevel07, chained after the caller's modifier.
    FloatingActionButton(
        modifier = modifier.size(TalreZoTheme.spacingDimensions.spacingLevel07),
        onClick = onClick,
        shape = CircleShape,
        containerColor = TalreZoTheme.colorScheme.background,
        elevation = FloatingActionButtonDefaults.elevation(
            defaultElevation = 0.dp
        )
    ) {
        // Only the tint depends on isFavoriteState; the same filled icon is drawn in both states.
        val tint = if (isFavoriteState) {
            TalreZoTheme.colorScheme.contentYellow200Color
        } else {
            TalreZoTheme.colorScheme.contentGray200Color
        }
        Icon(
            imageVector = TalreZoTheme.icons.favoriteFill.size24,
            contentDescription = null,
            tint = tint
        )
    }
}
