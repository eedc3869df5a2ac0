/*
 * Draws one traffic alert as a card with callbacks for editing and deleting it. AlertCard reads
 * the highway, direction endpoints, weekdays and time window from a TrafficAlertModel. It hands
 * each pair of values to AlertRouteItem, which shows an icon beside a title and subtitle. The card
 * keeps no state of its own: the delete icon and the edit button just invoke the onDelete and
 * onEdit lambdas the caller supplies, so the caller handles what those actions do.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertModel
import com.dorsafen.talrezo.trafficsdk.presentation.R
import com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.extension.shortname
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed200Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.card.CustomCard
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07

/**
 * Places the summary rows and the delete icon side by side, then a full-width divider with the
 * centered edit button below them.
 */
@Composable
fun AlertCard(
    modifier: Modifier = Modifier,
    alert: TrafficAlertModel,
    onEdit: () -> Unit,
    onDelete: () -> Unit
) {

    CustomCard(
        modifier = modifier,
    ) {
        Column(
            modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ){
                // Weight 1f gives this column all the row width left after the spacer and icon,
                // which keeps the trash icon pinned to the trailing edge even when the texts are
                // long.
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(TalreZoTheme.paddingDimensions.default),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The subtitle fills the two placeholders of the direction string with the
                    // path's from and to values, in that order.
                    AlertRouteItem(
                        icon = TalreZoTheme.icons.highways.size32,
                        title = alert.highway.name,
                        subtitle = stringResource(
                            R.string.alert_traffic_route_direction,
                            alert.directionPath.from,
                            alert.directionPath.to
                        )
                    )
                    // The title maps each day to its short name, joins them with single spaces and
                    // trims the ends, so days with short names "Mo" and "We" give "Mo We". An
                    // empty day list gives an empty title. The smaller textRegularS style
                    // overrides AlertRouteItem's default title style for this row.
                    AlertRouteItem(
                        icon = TalreZoTheme.icons.clock.size32,
                        title = alert.period.days.map { it.shortname }.joinToString(separator = " ").trim(),
                        style = TalreZoTheme.typography.textRegularS,
                        subtitle = stringResource(
                            R.string.alert_traffic_time_period,
                            alert.period.begin,
                            alert.period.end
                        )
                    )
                }
                HorizontalSpacer03()

                // The clip comes before clickable so the press ripple is bounded to a circle
                // around the icon rather than its square bounds. There is no content description,
                // so screen readers get no label for the delete action.
                Icon(
                    imageVector = TalreZoTheme.icons.trash.size24,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(onClick = onDelete),
                    tint = TalreZoTheme.colorScheme.contentRed200Color
                )
            }
            VerticalSpacer07()
            // topBorder draws a line only along the top edge of the full-width box, separating the
            // summary from the edit action.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .topBorder(
                        strokeWidth = TalreZoTheme.borderDimensions.borderM,
                        color = TalreZoTheme.colorScheme.secondaryLight300
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // The align(Center) modifier overrides the box's TopStart content alignment, so
                // the button sits centered under the divider.
                CustomButton(
                    onClick = onEdit,
                    startIcon = TalreZoTheme.icons.edit.size20,
                    modifier = Modifier
                        .align(Alignment.Center),
                    text = stringResource(id = R.string.edit),
                    theme = ButtonTheme.noBackgroundPrimaryM
                )
            }
        }
    }
}

/**
 * Every row uses the same layout: a fixed icon, then a title over a subtitle. Only the title style
 * can be changed per call, and the subtitle always uses textRegularS.
 */
@Composable
private fun AlertRouteItem(
    icon: ImageVector,
    title: String,
    style: TextStyle = TalreZoTheme.typography.textRegularL,
    subtitle: String
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,

    ) {
        Icon(
            imageVector = icon,
            contentDescription = null
        )
        HorizontalSpacer04()
        // Stacks the title over the subtitle with a spacingLevel01 gap. The title uses the darker
        // secondaryDark400 color, so it stands out over the lighter secondaryDark200 subtitle.
        Column(
            verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel01),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = TalreZoTheme.colorScheme.secondaryDark400,
                style = style
            )
            Text(
                text = subtitle,
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = TalreZoTheme.typography.textRegularS
            )
        }

    }
}

@Preview
@Composable
private fun PreviewAlertCard() {
    TalreZoTheme {

    }
}
