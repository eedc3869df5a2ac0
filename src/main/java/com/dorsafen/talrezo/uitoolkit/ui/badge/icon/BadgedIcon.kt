/*
 * Draws a clickable icon with an optional text badge pinned near its top-end corner, laid out in a
 * ConstraintLayout. The icon is centered in the layout, and the badge is linked to the icon's top
 * and end edges, inset by a spacing value from TalreZoTheme. Colors and the badge text style come
 * from a BadgedIconTheme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.badge.icon

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.badge.icon.theme.BadgedIconTheme
import com.dorsafen.talrezo.uitoolkit.ui.badge.icon.theme.default

@Composable
fun BadgedIcon(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    badgeText: String,
    displayBadge: Boolean = true,
    theme: BadgedIconTheme = BadgedIconTheme.default,
    onClick: () -> Unit
) {
    val badgePadding = TalreZoTheme.spacingDimensions.spacingLevel03
    ConstraintLayout(
        modifier = modifier
    ) {
        // Both references are created on every call, but badgeRef is only attached when the badge
        // is shown.
        val (iconRef, badgeRef) = createRefs()

        // Actionable icon
        IconButton(
            onClick = onClick,
            modifier = Modifier.constrainAs(iconRef){
                centerTo(parent)
            }
        ) {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = theme.iconTint
            )
        }

        // When displayBadge is false, badgeText is ignored and only the icon button is laid out.
        if(displayBadge) {
            Badge(
                modifier = Modifier.constrainAs(badgeRef) {
                    // The margins move the badge inward from the icon's corner: with a 4.dp
                    // spacing, its top sits 4.dp below the icon's top and its end sits 4.dp left
                    // of the icon's end.
                    top.linkTo(iconRef.top, badgePadding)
                    end.linkTo(iconRef.end, badgePadding)
                },
                containerColor = theme.badgeColor
            ) {
                Text(
                    text = badgeText,
                    color = theme.badgeTextColor,
                    textAlign = TextAlign.Center,
                    style = theme.badgeTextStyle
                )
            }
        }

    }
}

@Composable
internal fun BadgedIconPreview(
    modifier: Modifier = Modifier,
) {
    // BadgedIcon reads TalreZoTheme spacing, so the preview must run inside the theme.
    TalreZoTheme {
        Surface(
            modifier = modifier
        ) {
            // This uses the default badge theme with displayBadge left true, so the badge "1" is
            // shown.
            BadgedIcon(
                icon = Icons.Filled.Notifications,
                badgeText = "1",
                onClick = {}
            )
        }
    }
}
