/*
 * Shows a full-width line made of a tinted icon, a main label, an optional complement label and
 * optional trailing content supplied by the caller, all styled by an InformationLabelTheme. An
 * outer Box applies the theme padding and alignment. Inside it, one Row holds the icon, a nested
 * Row of texts, and then the trailing content. The preview wraps a Surface in the app theme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.information.label

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.label.theme.InformationLabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.label.theme.default

/**
 * Information label component: an icon followed by a label, an optional complement label
 * and optional trailing content.
 */
@Composable
fun InformationLabel(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    label: String,
    complementLabel: String? = null,
    theme: InformationLabelTheme = InformationLabelTheme.default,
    content: (@Composable () -> Unit)? = null
) {
    // When theme.centerInformation is true, the row sits in the center of the full-width box;
    // otherwise it starts at the leading edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(theme.contentPadding),
        contentAlignment = if (theme.centerInformation) Alignment.Center
        else Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription means accessibility services skip the icon, so the label
            // texts carry the meaning.
            Icon(
                imageVector = icon,
                contentDescription = null,
                tint = theme.iconTint
            )

            // The fill flag is true only when trailing content exists. The text Row then takes all
            // leftover width, which pushes the content to the end. Without content it wraps its
            // texts, so centered alignment centers the whole group.
            Row(
                modifier = Modifier
                    .weight(1f, content != null)
                    .padding(
                        start = TalreZoTheme.spacingDimensions.spacingLevel05
                    ),
                horizontalArrangement = Arrangement.spacedBy(
                    TalreZoTheme.spacingDimensions.spacingLevel05,
                    Alignment.Start
                ),
                verticalAlignment = Alignment.CenterVertically

            ) {
                // Weight without fill lets both texts share and shrink within the space they get,
                // ellipsizing at their theme line limits.
                Text(
                    text = label,
                    modifier = Modifier.weight(1f, false),
                    color = theme.labelTextColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = theme.labelMaxLines,
                    style = theme.labelTextStyle
                )

                if (complementLabel != null) {
                    Text(
                        text = complementLabel,
                        modifier = Modifier.weight(1f, false),
                        color = theme.labelComplementTextColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = theme.labelComplementMaxLines,
                        style = theme.labelComplementTextStyle
                    )
                }
            }

            // Drawn last, so it always follows the text Row.
            content?.invoke()
        }
    }
}

@Composable
@Preview(device = Devices.DEFAULT, showSystemUi = true, showBackground = true)
internal fun PreviewInformationLabel(
    modifier: Modifier = Modifier
) {
    TalreZoTheme {
        Surface(modifier = modifier) {
        }
    }
}
