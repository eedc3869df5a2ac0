/*
 * Renders one editable quick-access row: a shadowed circular icon next to a column with a one-line
 * title and a one-line description, plus an optional tappable information icon. Callers style the
 * whole row through modifier and only the leading icon through iconModifier. A null onClick hides
 * the information icon, while any non-null lambda shows it and runs when it is tapped. A private
 * preview draws one item inside the theme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.quickaccess

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.success400Color
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer01

@Composable
fun QuickAccessEditItem(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    title: String,
    contentDescription: String,
    imageVector: ImageVector,
    tint: Color,
    onClick: (() -> Unit)?
) {
    // IntrinsicSize.Max makes the row as tall as its tallest child, so the column's fillMaxHeight
    // gets a bounded height and SpaceEvenly can spread the two lines against the icon's height.
    Row(
        modifier = modifier
            .height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel04),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The shadow and the surface background both use CircleShape. The caller's iconModifier is
        // appended last, so padding passed in shrinks the glyph inside the painted circle instead
        // of growing the circle.
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = Modifier
                .shadow(elevation = TalreZoTheme.spacingDimensions.spacingLevel02, shape = CircleShape)
                .background(color = TalreZoTheme.colorScheme.surface, shape = CircleShape)
                .then(iconModifier),
            tint = tint
        )

        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = TalreZoTheme.colorScheme.secondaryDark400,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TalreZoTheme.typography.textRegularL,
            )

            VerticalSpacer01()

            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // The content description also serves as the visible subtitle. With maxLines set
                // to 1 and Ellipsis overflow, a long label ends in "…" rather than wrapping.
                Text(
                    text = contentDescription,
                    color = TalreZoTheme.colorScheme.secondaryDark200,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TalreZoTheme.typography.textRegularS,
                )

                HorizontalSpacer03()

                // The information icon is only shown when there is an action to trigger
                if(onClick != null) {
                    // The onClick parameter cannot change, so the null check lets it be called
                    // directly inside clickable. The icon reuses contentDescription as its
                    // accessibility label.
                    Icon(
                        imageVector = TalreZoTheme.icons.information.size20,
                        contentDescription = contentDescription,
                        modifier = Modifier.clickable { onClick() },
                        tint = TalreZoTheme.colorScheme.success400Color
                    )
                }
            }
        }
    }
}

@Composable
private fun QuickAccessItemPreview() {
    TalreZoTheme {
        // Passing a non-null empty lambda makes the preview show the information icon as well.
        QuickAccessEditItem(
            title = "Quick Access Item",
            contentDescription = "Calendar",
            imageVector = TalreZoTheme.icons.calendar.size24,
            tint = TalreZoTheme.colorScheme.success400Color,
            onClick = {}
        )
    }
}
