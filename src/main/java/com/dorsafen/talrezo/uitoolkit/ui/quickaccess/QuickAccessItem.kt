/*
 * Draws a quick-access shortcut: a round floating action button holding an icon, with a centered
 * caption under it, stacked in a fixed-width column. The caller's QuickAccessItemTheme sets the
 * button size and the icon, background and text colors, while spacing and typography come from
 * TalreZoTheme. Clicks go straight to the caller's onClick, and the composable keeps no state.
 */
package com.dorsafen.talrezo.uitoolkit.ui.quickaccess

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.textMediumXS
import com.dorsafen.talrezo.uitoolkit.ui.quickaccess.theme.QuickAccessItemTheme
import com.dorsafen.talrezo.uitoolkit.ui.quickaccess.theme.sizeL

@Composable
fun QuickAccessItem(
    modifier: Modifier = Modifier,
    title: String,
    contentDescription: String,
    icon: ImageVector,
    theme: QuickAccessItemTheme,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, then a fixed width from spacingLevel15, so the caption
    // wraps within a width the parent does not choose.
    Column(
        modifier = modifier.width(TalreZoTheme.spacingDimensions.spacingLevel15),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The diameter follows theme.size, and CircleShape keeps the button round at any size.
        FloatingActionButton(
            onClick = onClick,
            modifier = Modifier.size(theme.size),
            shape = CircleShape,
            containerColor = theme.iconBackgroundColor
        ) {
            Icon(icon, contentDescription, tint = theme.iconTint)
        }

        // The spacingLevel04 gap separates the button from the caption.
        Spacer(Modifier.height(TalreZoTheme.spacingDimensions.spacingLevel04))

        // Long titles wrap to two lines at most and then end in an ellipsis.
        Text(
            text = title,
            color = theme.textColor,
            overflow = TextOverflow.Ellipsis,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = TalreZoTheme.typography.textMediumXS,
        )
    }
}

@Preview
@Composable
private fun QuickAccessItemPreview() {
    // Wrapping in TalreZoTheme lets the preview render with the app's theme values.
    TalreZoTheme {
        QuickAccessItem(
            title = "Did You Know?",
            contentDescription = "",
            icon = Icons.Outlined.Info,
            theme = QuickAccessItemTheme.sizeL,
            onClick = {}
        )
    }
}
