package com.dorsafen.talrezo.uitoolkit.ui.banners

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary600
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldM
import com.dorsafen.talrezo.uitoolkit.ui.card.CustomCard

/**
 * Composable function representing a Suggestion Banner.
 * This banner displays a title, description, and a chevron icon. When clicked, it triggers the provided onSuggestionClick callback.
 *
 * @param  title   The title of the suggestion.
 * @param  description   The description of the suggestion.
 * @param  onSuggestionClick   The callback to be invoked when the suggestion banner is clicked.
 *
 */
@Composable
public fun SuggestionBanner(
    title: String,
    description: String,
    onSuggestionClick: () -> Unit
) {
    // The click handler sits on the card's modifier, so the whole card is the tap target and every
    // tap calls onSuggestionClick.
    CustomCard(
        modifier = Modifier.clickable(onClick = onSuggestionClick)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = TalreZoTheme.spacingDimensions.spacingLevel06,
                    top = TalreZoTheme.spacingDimensions.spacingLevel04,
                    end = TalreZoTheme.spacingDimensions.spacingLevel06,
                    bottom = TalreZoTheme.spacingDimensions.spacingLevel04
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight makes this column take whatever width the chevron leaves, so a long title
            // or description is cut with an ellipsis instead of pushing the chevron out of the
            // row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Both texts are limited to one line, so the banner's height stays the same
                // however long the strings are.
                Text(
                    text = title,
                    color = TalreZoTheme.colorScheme.secondaryDark400,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TalreZoTheme.typography.textSemiBoldM
                )
                Text(
                    text = description,
                    color = TalreZoTheme.colorScheme.secondaryDark100,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TalreZoTheme.typography.textRegularS
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The null content description marks the chevron as decorative, so screen readers
                // skip it and announce only the title and description.
                Icon(
                    imageVector = TalreZoTheme.icons.chevronRight.size16,
                    tint = TalreZoTheme.colorScheme.primary600,
                    contentDescription = null
                )
            }
        }
    }
}

@Preview
@Composable
private fun SuggestionBannerPreview() {
    // The banner reads its spacing, colours, typography and icon from TalreZoTheme, so the
    // preview wraps it in the theme.
    TalreZoTheme {
        SuggestionBanner(
            title = "The title",
            description = "The banner description",
            onSuggestionClick = {}
        )
    }
}
