/*
 * Shows a radar entry in a map card, with a column of two resource labels plus the caller's
 * direction and distance on the left, and the speed limit in a circular number badge on the right.
 * The composable only lays out what it receives and formats none of the strings. The preview
 * passes sample values inside TalreZoTheme, which supplies every colour, type style and dimension
 * used here.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.featurecontent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed200Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.textMediumS
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textRegularXS
import com.dorsafen.talrezo.uitoolkit.ui.card.CustomCard
import com.dorsafen.talrezo.uitoolkit.ui.iconnumber.DefaultIconNumberStyles
import com.dorsafen.talrezo.uitoolkit.ui.iconnumber.IconNumber
import com.dorsafen.talrezo.uitoolkit.ui.iconnumber.theme.IconNumberTheme
import com.dorsafen.talrezo.uitoolkit.ui.iconnumber.theme.sizeL
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalWeight
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03

/**
 * The bottomPadding goes on the outer Box, outside the card, so it adds space below the card and
 * its shadow rather than inside it. Direction, distance and speedLimit are shown exactly as
 * passed, so any units or arrows must already be in the strings.
 */
@Composable
fun RadarContent(
    bottomPadding: Dp,
    direction: String,
    distance: String,
    speedLimit: String
) {
    Box(
        modifier = Modifier.padding(bottom = bottomPadding)
    ) {
        // This padding separates the card from the Box edges. The Row below adds its own padding,
        // so the content is inset twice from the Box edge.
        CustomCard(
            modifier = Modifier
                .padding(TalreZoTheme.paddingDimensions.default),
            elevation = TalreZoTheme.elevations.shadowLevel2,
        ) {

            Row(
                modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The texts stack top-down: the title, then a spacer that sets it apart from the
                // direction label, its value and the distance.
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text(
                        text = stringResource(R.string.label_radar),
                        color = TalreZoTheme.colorScheme.secondaryDark400,
                        style = TalreZoTheme.typography.bodySmall,
                    )
                    VerticalSpacer03()
                    Text(
                        text = stringResource(R.string.label_direction),
                        color = TalreZoTheme.colorScheme.secondaryDark100,
                        style = TalreZoTheme.typography.textRegularXS,
                    )
                    Text(
                        text = direction,
                        color = TalreZoTheme.colorScheme.secondaryDark300,
                        style = TalreZoTheme.typography.textMediumS,
                    )
                    Text(
                        text = distance,
                        color = TalreZoTheme.colorScheme.secondaryDark300,
                        style = TalreZoTheme.typography.textRegularS,
                    )
                }
                HorizontalWeight()
                // The Row aligns children to the top, but this modifier centres only the badge
                // vertically against the taller text column. The theme starts from sizeL and
                // overrides the text style, circle size, border width and the text and border
                // colours, so any other sizeL settings stay as they are.
                IconNumber(
                    modifier = Modifier.align(alignment = Alignment.CenterVertically),
                    value = speedLimit,
                    theme = IconNumberTheme.sizeL.copy(
                        textStyle = TalreZoTheme.typography.titleSmall,
                        circleSize = TalreZoTheme.spacingDimensions.spacingLevel11,
                        circleBorderSize = TalreZoTheme.borderDimensions.borderXXL,
                        colors = DefaultIconNumberStyles.colors.copy(
                            textColor = TalreZoTheme.colorScheme.secondaryDark400,
                            circleBorderColor = TalreZoTheme.colorScheme.contentRed200Color
                        )
                    )
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun RadarContentPreview() {
    TalreZoTheme {
        // Here the card gets 55 dp of bottom padding, shows "W -> Produsiga" and "400 m" unchanged
        // in the column, and draws "50" inside the circle.
        RadarContent(55.dp, "W -> Produsiga", "400 m", "50")
    }
}
