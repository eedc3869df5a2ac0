/*
 * Renders HistoryItem in the Compose preview with one sample scooter transaction, wrapped in a
 * Surface so it gets the Material background and content colour.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.history.historyitem

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.cooltrasdk.domain.link.model.ScooterTransactionModel

@Preview
@Composable
private fun HistoryItemPreview() {
    Surface {
        HistoryItem(
            scooterTransaction = ScooterTransactionModel(
                id = "",
                profileId = "",
                startDate = "14/01/2023, 10:20",
                endDate = "14/01/2023, 11:20",
                duration = "00:30:00",
                cost = "10€",
                category = "",
                licensePlate = "AA-32-BB",
                city = "Lisboa"
            )
        )
    }
}
