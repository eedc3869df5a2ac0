/*
 * Draws one tappable suggestion row for the accelerator banner: a card with a title and
 * description on the left and a chevron on the right. Taps anywhere on the card go to
 * onSuggestionClick. The text styles come from the passed AcceleratorBannerTheme, while colours,
 * spacing and the icon come from TalreZoTheme. A preview renders it with over-long text.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.accelerator.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.accelerator.AcceleratorBannerTheme
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.accelerator.default
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularXS
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getPrimary600
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark400
import com.dorsafen.talrezo.uitoolkit.ui.card.CustomCard
import androidx.compose.ui.tooling.preview.Preview

/**
 * The caller's modifier is applied to the inner Row, not to the card, so padding or sizing passed
 * in takes effect inside the card while the click area stays the whole card.
 */
@Composable
internal fun SuggestionItem(
    modifier: Modifier = Modifier,
    theme: AcceleratorBannerTheme,
    title: String,
    description: String,
    onSuggestionClick: () -> Unit,
) {
    // The clickable is attached to the card itself, so taps on its padding or on the chevron also
    // trigger onSuggestionClick.
    CustomCard(
        modifier = Modifier.clickable(
            onClick = { onSuggestionClick() },
        )
    ) {
        // The Row adds level-06 padding at the sides and level-04 padding at the top and bottom,
        // and centres its children vertically so the chevron lines up with the middle of the two
        // text lines.
        Row(
            modifier = modifier.padding(
                start = TalreZoTheme.spacingDimensions.spacingLevel06,
                end = TalreZoTheme.spacingDimensions.spacingLevel06,
                top = TalreZoTheme.spacingDimensions.spacingLevel04,
                bottom = TalreZoTheme.spacingDimensions.spacingLevel04,
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // weight(1f) gives this column all the width the chevron column leaves free, so long
            // text shrinks here instead of pushing the chevron off the row.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f),
            ) {
                // Each text is limited to one line with an ellipsis, so the row stays two text
                // lines tall however long the title or description is.
                Text(
                    text = title,
                    style = theme.itemTitleStyle,
                    color = TalreZoTheme.colorScheme.getSecondaryDark400(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    text = description,
                    style = theme.itemDescriptionStyle,
                    color = TalreZoTheme.colorScheme.getSecondaryDark100(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // With a null contentDescription, accessibility services skip the chevron and rely
                // on the two texts.
                Icon(
                    imageVector = TalreZoTheme.icons.chevronRight.size16,
                    contentDescription = null,
                    tint = TalreZoTheme.colorScheme.getPrimary600()
                )
            }
        }
    }
}

/**
 * The long repeated strings show the one-line ellipsis cut-off. copy keeps the other default theme
 * values and sets only the two text styles.
 */
@Preview
@Composable
private fun SuggestionBannerPreview() {
    TalreZoTheme {
        SuggestionItem(
            title = "Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test",
            description = "Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test Test",
            theme = AcceleratorBannerTheme.default.copy(
                itemTitleStyle = TalreZoTheme.typography.textRegularL,
                itemDescriptionStyle = TalreZoTheme.typography.textRegularXS,
            ),
            onSuggestionClick = {},
        )
    }
}
