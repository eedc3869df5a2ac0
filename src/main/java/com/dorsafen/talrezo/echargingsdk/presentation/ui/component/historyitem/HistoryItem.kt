/*
 * Draws one charging-history entry in Compose: charging details on the left, a price column on the
 * right and a full-width divider underneath. HistoryItem places the two parts with a
 * ConstraintLayout. ChargingInformation stacks the address, the date range, the operator and an
 * icon row built from IconText. PriceInformation shows either the price or a calculating-estimate
 * message. buildDates joins the start and end timestamps into one range string and shortens it
 * when both share the same date part, and every composable here draws only from its parameters and
 * keeps no state.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.component.historyitem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.history.uimodel.PriceUiModel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getBodyXSRegular
import com.dorsafen.talrezo.uitoolkit.theme.getComponentLabelRegularS
import com.dorsafen.talrezo.uitoolkit.theme.getError400Color
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.getTextRegularL
import com.dorsafen.talrezo.uitoolkit.theme.getTextRegularS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04

/**
 * Every value except price arrives as a ready-formatted string, so this composable only places
 * text and does no formatting of its own apart from buildDates.
 */
@Composable
internal fun HistoryItem(
    modifier: Modifier = Modifier,
    operator: String,
    address: String,
    startTime: String,
    endTime: String,
    duration: String,
    consumption: String,
    price: PriceUiModel,
) {
    Surface(
        modifier = modifier,
    ) {
        Column {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = TalreZoTheme.spacingDimensions.spacingLevel05,
                        top = TalreZoTheme.spacingDimensions.spacingLevel06,
                        end = TalreZoTheme.spacingDimensions.spacingLevel05,
                        bottom = TalreZoTheme.spacingDimensions.spacingLevel06,
                    ),
            ) {
                // Each ref is used twice: once to place its own block, and once as an anchor for
                // the other block.
                val (informationRef, priceRef) = createRefs()
                val spacing04 = TalreZoTheme.spacingDimensions.spacingLevel04
                ChargingInformation(
                    modifier = Modifier.constrainAs(informationRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        // The information block ends spacingLevel04 before the price block starts,
                        // and fillToConstraints makes it take exactly the width left over. A long
                        // address therefore wraps instead of running under the price, while the
                        // price column keeps the width of its own text.
                        end.linkTo(priceRef.start, margin = spacing04)
                        width = Dimension.fillToConstraints
                    },
                    operator = operator,
                    address = address,
                    startTime = startTime,
                    endTime = endTime,
                    duration = duration,
                    consumption = consumption
                )
                PriceInformation(
                    modifier = Modifier.constrainAs(priceRef) {
                        top.linkTo(parent.top)
                        // With fillToConstraints, the price column stretches from the parent top
                        // down to the bottom of the information block, so both parts span the same
                        // height. Arrangement.Top in PriceInformation keeps the text at the top of
                        // that span.
                        bottom.linkTo(informationRef.bottom)
                        end.linkTo(parent.end)
                        height = Dimension.fillToConstraints
                    },
                    model = price
                )
            }
            // The divider sits in the outer Column, outside the padded ConstraintLayout, so it
            // spans the full item width with no side padding.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.getSecondaryLight300()
            )
        }
    }
}

@Composable
private fun ChargingInformation(
    modifier: Modifier,
    operator: String,
    address: String,
    startTime: String,
    endTime: String,
    duration: String,
    consumption: String,
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = address,
            color = TalreZoTheme.colorScheme.getSecondaryDark400(),
            style = TalreZoTheme.typography.getTextRegularL()
        )
        VerticalSpacer04()
        // buildDates("26 Sep, 09:20", "26 Sep, 11:18") gives "26 Sep, 09:20 - 11:18", which shows
        // the shared date only once.
        Text(
            text = buildDates(startTime, endTime),
            color = TalreZoTheme.colorScheme.getSecondaryDark100(),
            style = TalreZoTheme.typography.getTextRegularS()
        )
        Text(
            text = operator,
            color = TalreZoTheme.colorScheme.getSecondaryDark100(),
            style = TalreZoTheme.typography.getTextRegularS()
        )
        VerticalSpacer04()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel08),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconText(
                vector = TalreZoTheme.icons.clock.size16,
                text = duration,
            )
            // When consumption is empty, only the duration entry is drawn and the row keeps no
            // space for the energy icon.
            if (consumption.isNotEmpty()) {
                IconText(
                    vector = TalreZoTheme.icons.eCharging.size16,
                    text = consumption,
                )
            }
        }
    }
}

@Composable
private fun PriceInformation(
    modifier: Modifier,
    model: PriceUiModel,
) {
    // When shouldDisplay is false, nothing is composed for the price, and the Modifier passed in
    // is not used.
    if (model.shouldDisplay) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // A null value stands for a price that is still being worked out. It is replaced by
            // the localized estimate text, drawn in the error colour with the smaller label style.
            // A non-null value is drawn in the dark colour with the larger text style. The colour
            // and the style both branch on the same null check, so they always change together.
            Text(
                text = model.value ?: stringResource(R.string.history_screen_price_calculating_estimate),
                color = if (model.value != null) {
                    TalreZoTheme.colorScheme.getSecondaryDark500()
                } else TalreZoTheme.colorScheme.getError400Color(),
                textAlign = TextAlign.End,
                style = if (model.value != null) {
                    TalreZoTheme.typography.getTextRegularL()
                } else TalreZoTheme.typography.getComponentLabelRegularS(),
            )
        }
    }
}

@Composable
private fun IconText(
    vector: ImageVector,
    text: String
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is decorative, with no content description, because the Text beside it carries
        // the meaning for accessibility services.
        Icon(
            imageVector = vector,
            contentDescription = null
        )
        HorizontalSpacer02()
        Text(
            text = text,
            color = TalreZoTheme.colorScheme.getSecondaryDark400(),
            style = TalreZoTheme.typography.getBodyXSRegular().copy(fontWeight = FontWeight.SemiBold)
        )
    }
}

// When both times share the same date (text before the first comma), only the end's time part is shown.
fun buildDates(startTime: String, endTime: String): String {
    // The date part is the text before the first comma, trimmed. "26 Sep, 09:20" yields "26 Sep".
    val startDate = startTime.split(",").getOrNull(0)?.trim().orEmpty()
    val endDate = endTime.split(",").getOrNull(0)?.trim()

    // When the date parts match, the end time is cut down to the text after its first comma.
    if (startDate == endDate.orEmpty()) {
        return "$startTime - ${endTime.split(",").getOrNull(1)?.trim().orEmpty()}"
    }

    // When the dates differ, both strings appear in full: "26 Sep, 23:50 - 27 Sep, 00:40".
    return "$startTime - $endTime"
}

@Preview
@Composable
private fun PreviewHistoryItem() {
    TalreZoTheme {
        // The preview passes a null price, so it shows the estimate message. Its endTime has no
        // comma, so its date part becomes "26 Sep 11:18", which differs from "26 Sep". The range
        // therefore reads "26 Sep, 09:20 - 26 Sep 11:18".
        HistoryItem(
            operator = "Example Operator",
            address = "Example Street, 10",
            startTime = "26 Sep, 09:20",
            endTime = "26 Sep 11:18",
            duration = "55m",
            consumption = "20Kw",
            price = PriceUiModel(
                shouldDisplay = true,
                value = null,
            )
        )
    }
}
