/*
 * Draws a text label on a card whose colours, shape and text style come from a LabelTheme, with
 * padding from the TalreZoTheme spacing scale around the centred text. It also adds a preview that
 * calls LabelComposables.labelList() inside the theme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.label

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.LabelTheme

@Composable
fun Label(
    modifier: Modifier = Modifier,
    text: String,
    theme: LabelTheme
) {
    // The theme's contentColor fills the card background and textColor becomes the card's content
    // colour. The Text below uses that colour unless theme.typography carries a colour of its own.
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = theme.contentColor,
            contentColor = theme.textColor
        ),
        shape = theme.shape
    ) {
        // Horizontal insets use spacingLevel03 and vertical ones use spacingLevel02.
        Box(
            modifier = Modifier.padding(
                start = TalreZoTheme.spacingDimensions.spacingLevel03,
                end = TalreZoTheme.spacingDimensions.spacingLevel03,
                top = TalreZoTheme.spacingDimensions.spacingLevel02,
                bottom = TalreZoTheme.spacingDimensions.spacingLevel02
            ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = text,
                style = theme.typography,
            )
        }
    }


}

@Preview
@Composable
fun PreviewLabel(modifier: Modifier = Modifier) {
    // TalreZoTheme must wrap the preview so its spacing and colour lookups resolve.
    TalreZoTheme {
        Surface(modifier = modifier) {
            LabelComposables.labelList()
        }
    }
}
