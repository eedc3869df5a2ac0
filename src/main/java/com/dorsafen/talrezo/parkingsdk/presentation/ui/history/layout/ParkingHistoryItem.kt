/*
 * Lays out one parking history row in Compose: a weighted text column beside the amount, with a
 * divider underneath. The caller's formatTransactionDuration turns the dates and transaction type
 * into the period text, so this layout holds no date formatting of its own. It keeps no state;
 * each recomposition redraws from the arguments alone.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.history.layout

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
import androidx.compose.ui.text.style.TextAlign
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionType
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark500
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04
import java.util.Date

/**
 * One row of the parking history: zone, street, the period from formatTransactionDuration and the
 * vehicle on the left, the amount on the right, and a full-width divider under the row. The period
 * line is left out unless both dates are known.
 */
@Composable
fun ParkingHistoryItem(
    modifier: Modifier = Modifier,
    transactionType: TransactionType,
    zone: String,
    streetName: String,
    amount: String,
    vehicleLicensePlate: String,
    startDate: Date?,
    endDate: Date?,
    formatTransactionDuration: (startDate: Date, endDate: Date, transactionType: TransactionType) -> String
) {
    // The caller's modifier goes only on the Surface, so outer size, clicks and placement belong
    // to the caller. Inner rows start from a fresh Modifier.
    Surface(
        modifier = modifier
    ) {
        Column {
            // The padding is level05 horizontally and level06 vertically. spacedBy level04 keeps a
            // fixed gap between the text column and the amount. Top alignment keeps the amount
            // level with the zone line when the column grows taller.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = TalreZoTheme.spacingDimensions.spacingLevel05,
                        vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                    ),
                horizontalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel04),
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives this column the width left after the amount is measured, so
                // long zone or street text wraps here and does not push the amount off the row.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = zone,
                        color = TalreZoTheme.colorScheme.secondaryDark400,
                        style = TalreZoTheme.typography.textRegularL
                    )
                    Text(
                        text = streetName,
                        color = TalreZoTheme.colorScheme.secondaryDark100,
                        style = TalreZoTheme.typography.textRegularS
                    )
                    // Inside this branch both dates are smart-cast to non-null Date. If either
                    // date is null, the line is dropped with no placeholder and the column is one
                    // line shorter.
                    if (startDate != null && endDate != null) {
                        Text(
                            text = formatTransactionDuration(startDate, endDate, transactionType),
                            color = TalreZoTheme.colorScheme.secondaryDark100,
                            style = TalreZoTheme.typography.textRegularS
                        )
                    }
                    // Adds vertical space between the text lines above and the vehicle line.
                    VerticalSpacer04()
                    // CenterVertically centers the size-16 car icon on the height of the plate
                    // text.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A null contentDescription marks the icon as decorative, so accessibility
                        // services announce only the plate text.
                        Icon(
                            imageVector = TalreZoTheme.icons.car.size16,
                            contentDescription = null,
                            tint = TalreZoTheme.colorScheme.secondaryDark400
                        )
                        HorizontalSpacer02()
                        Text(
                            text = vehicleLicensePlate,
                            color = TalreZoTheme.colorScheme.secondaryDark400,
                            style = TalreZoTheme.typography.textRegularS
                        )
                    }
                }
                // TextAlign.End right-aligns the amount within its own width, which shows when the
                // amount wraps onto more than one line.
                Text(
                    text = amount,
                    color = TalreZoTheme.colorScheme.secondaryDark500,
                    style = TalreZoTheme.typography.textRegularL,
                    textAlign = TextAlign.End
                )
            }
            // The divider is in the outer Column, outside the padded Row, so it runs the full row
            // width with no horizontal padding.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
        }
    }
}
