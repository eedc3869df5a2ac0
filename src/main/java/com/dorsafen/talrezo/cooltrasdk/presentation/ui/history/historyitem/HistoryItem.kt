/*
 * Renders one row of a scooter trip history list, with trip details on the left, the cost on the
 * right and a full-width divider below. HistoryItem holds no state: it reads fields of a
 * ScooterTransactionModel and passes them to TransactionInformation and PriceInformation, which a
 * ConstraintLayout places side by side. The start and end times are joined into one line by
 * buildDates, which drops the repeated date part when both times share it. A light and dark
 * preview renders one sample trip.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.history.historyitem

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
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.talrezo.cooltrasdk.domain.link.model.ScooterTransactionModel
import com.dorsafen.talrezo.cooltrasdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.bodyXSRegular
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04

/**
 * The caller's modifier applies only to the outer Surface. The inner padding always comes from the
 * theme's spacing levels, so callers cannot change it.
 */
@Composable
internal fun HistoryItem(
    modifier: Modifier = Modifier,
    scooterTransaction: ScooterTransactionModel
) {
    Surface(
        modifier = modifier
    ) {
        Column {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = TalreZoTheme.spacingDimensions.spacingLevel05,
                        top = TalreZoTheme.spacingDimensions.spacingLevel06,
                        end = TalreZoTheme.spacingDimensions.spacingLevel05,
                        bottom = TalreZoTheme.spacingDimensions.spacingLevel06
                    )
            ) {
                // Two references are needed because each child is constrained against the other:
                // the details column ends at the price's start, and the price's bottom follows the
                // details' bottom.
                val (informationRef, priceRef) = createRefs()
                // The spacing is read here in the composable body and captured by the constraint
                // lambda below.
                val spacing04 = TalreZoTheme.spacingDimensions.spacingLevel04

                TransactionInformation(
                    modifier = Modifier.constrainAs(informationRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        // With fillToConstraints, the details column takes whatever width is left
                        // between the parent start and the price column minus spacing04. Long
                        // plates or cities then wrap instead of running under the cost.
                        width = Dimension.fillToConstraints
                        end.linkTo(
                            anchor = priceRef.start,
                            margin = spacing04
                        )
                    },
                    licensePlate = scooterTransaction.licensePlate,
                    city = scooterTransaction.city,
                    startDate = scooterTransaction.startDate,
                    endDate = scooterTransaction.endDate,
                    duration = scooterTransaction.duration
                )

                PriceInformation(
                    modifier = Modifier.constrainAs(priceRef) {
                        top.linkTo(parent.top)
                        // The price column spans from the parent top down to the bottom of the
                        // details block, so both columns have the same height. Its Arrangement.Top
                        // then pins the cost text to the top of that span.
                        bottom.linkTo(informationRef.bottom)
                        end.linkTo(parent.end)
                        height = Dimension.fillToConstraints
                    },
                    cost = scooterTransaction.cost
                )
            }
            // The divider sits outside the padded ConstraintLayout, so it runs edge to edge under
            // the row.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
        }
    }
}

@Composable
private fun TransactionInformation(
    modifier: Modifier,
    licensePlate: String,
    city: String?,
    startDate: String,
    endDate: String,
    duration: String
) {
    Column(
        modifier = modifier
    ) {
        Row {
            Text(
                text = stringResource(R.string.map_screen_active_scooter_bottom_sheet_name),
                color = TalreZoTheme.colorScheme.secondaryDark400,
                style = TalreZoTheme.typography.textSemiBoldS
            )
            HorizontalSpacer02()
            Text(
                text = licensePlate,
                color = TalreZoTheme.colorScheme.secondaryDark400,
                style = TalreZoTheme.typography.textRegularS
            )
        }
        VerticalSpacer04()
        // A null, empty or whitespace-only city drops both its text and the following spacer. The
        // plate row then leads straight into the dates after VerticalSpacer04.
        if(!city.isNullOrBlank()) {
            Text(
                text = city,
                color = TalreZoTheme.colorScheme.secondaryDark100,
                style = TalreZoTheme.typography.textRegularS
            )
            VerticalSpacer02()
        }
        // For example, "15 nov, 23:50" and "16 nov, 00:10" have different date parts, so the line
        // shows both strings in full, joined by " - ".
        Text(
            text = buildDates(startDate, endDate),
            color = TalreZoTheme.colorScheme.secondaryDark100,
            style = TalreZoTheme.typography.textRegularS
        )
        VerticalSpacer04()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel08),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The duration string is shown exactly as given, next to a 16-size clock icon.
            IconText(
                vector = TalreZoTheme.icons.clock.size16,
                text = duration
            )
        }
    }
}

@Composable
private fun PriceInformation(modifier: Modifier, cost: String) {
    // Alignment.End together with TextAlign.End right-aligns the cost against the parent's end
    // edge, even when it wraps onto several lines.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        Text(
            text = cost,
            color = TalreZoTheme.colorScheme.secondaryDark500,
            style = TalreZoTheme.typography.textRegularL,
            textAlign = TextAlign.End
        )
    }
}

@Composable
private fun IconText(vector: ImageVector, text: String) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = vector,
            contentDescription = null
        )
        HorizontalSpacer02()
        Text(
            text = text,
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.bodyXSRegular.copy(fontWeight = FontWeight.SemiBold)
        )
    }
}

// When both times fall on the same day, the end part only keeps the text after its last comma.
fun buildDates(startTime: String, endTime: String): String {
    // The date part is the text before the last comma, trimmed. Without a comma the whole trimmed
    // string counts as the date.
    val startDate = startTime.substringBeforeLast(",").trim()
    val endDate = endTime.substringBeforeLast(",").trim()

    // On a match, only the segment after the last comma of endTime is kept. For
    // example, "15 nov, 10:10" and "15 nov, 10:50" give "15 nov, 10:10 - 10:50". If endTime has no
    // comma, the end part is empty.
    if (startDate == endDate) {
        // The comparison is on plain text, so the same day written in two different formats counts
        // as two different dates and both strings are kept in full.
        val endClock = endTime.substringAfterLast(",", "").trim()
        return "$startTime - $endClock"
    }

    return "$startTime - $endTime"
}

@PreviewLightDark
@Composable
private fun PreviewHistoryItem() {
    // The item reads its colors, spacing, icons and typography through TalreZoTheme, so the
    // preview wraps it in that theme.
    TalreZoTheme {
        Surface {
            // With identical start and end values, the date parts "sex, 15 nov" match and endClock
            // becomes "10:10". The preview therefore shows "sex, 15 nov, 10:10 - 10:10".
            HistoryItem(
                scooterTransaction = ScooterTransactionModel(
                    id = "",
                    profileId = "",
                    startDate = "sex, 15 nov, 10:10",
                    endDate = "sex, 15 nov, 10:10",
                    licensePlate = "ABC-1234",
                    city = "Caneças",
                    duration = "5min 39s",
                    cost = "1,04€",
                    category = ""
                ),
            )
        }
    }
}
