/*
 * Draws a full-width header row for a paged list: an optional leading icon, then the header text.
 * The icon and text share one content color over a filled background. Every default comes from
 * TalreZoTheme, read at composition time, so callers can pass only the header string.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.paging.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight200
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer03

@Composable
fun LazyPagingColumnHeader(
    header: String,
    icon: ImageVector? = TalreZoTheme.icons.calendar.size24,
    backgroundColor: Color = TalreZoTheme.colorScheme.secondaryLight200,
    contentColor: Color = TalreZoTheme.colorScheme.secondaryDark400
) {
    // The background comes before the padding, so the color also fills the padded area.
    // fillMaxWidth is applied last, so the row spans its parent and keeps the inner padding.
    val modifier = Modifier
        .background(backgroundColor)
        .padding(
            horizontal = TalreZoTheme.paddingDimensions.default,
            vertical = TalreZoTheme.spacingDimensions.spacingLevel06
        )
        .fillMaxWidth()

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Passing null for icon drops both the icon and its spacer, so the text then starts at the
        // padding edge.
        icon?.let {
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = contentColor
            )
            HorizontalSpacer03()
        }

        Text(
            text = header,
            color = contentColor,
            style = TalreZoTheme.typography.titleExtraSmall
        )
    }
}
