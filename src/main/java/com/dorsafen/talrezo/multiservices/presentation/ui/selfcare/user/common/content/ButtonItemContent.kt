/*
 * Lays out a list-style item: an optional leading icon next to a column with a title above a
 * smaller, muted description. The caller supplies the icon and its tint. The text styles and the
 * description colour come from the TalreZoTheme typography and colour scheme.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS

@Composable
fun ButtonItemContent(
    modifier: Modifier = Modifier,
    vector: ImageVector? = null,
    color: Color? = null,
    title: String,
    description: String
) {
    // Top alignment keeps the icon level with the title's first line when the text column is
    // taller than the icon, for example when the description wraps.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The icon and its end spacing are drawn only when vector is non-null. A null color falls
        // back to Color.Unspecified, which leaves the icon untinted.
        vector?.let {
            Icon(
                modifier = Modifier.padding(
                    end = TalreZoTheme.spacingDimensions.spacingLevel03,
                ),
                imageVector = vector,
                contentDescription = null,
                tint = color ?: Color.Unspecified
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                style = TalreZoTheme.typography.textRegularL
            )
            // The smaller style and the secondaryDark200 colour set the description apart from the
            // title above it.
            Text(
                text = description,
                style = TalreZoTheme.typography.textRegularS,
                color = TalreZoTheme.colorScheme.secondaryDark200
            )
        }
    }

}
