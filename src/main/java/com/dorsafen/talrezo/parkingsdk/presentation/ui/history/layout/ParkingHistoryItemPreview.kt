/*
 * Draws a single parking-history row from fixed sample values at full width. It passes the current
 * time as both start and end, and it uses a duration formatter that returns an empty string, so
 * the duration text is blank.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.history.layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionType
import java.util.Date

@Composable
fun ParkingHistoryItemPreview() {
    ParkingHistoryItem(
        modifier = Modifier.fillMaxWidth(),
        transactionType = TransactionType.SESSION,
        zone = "Lisboa",
        streetName = "Street Name",
        amount = "0,25€",
        vehicleLicensePlate = "11-22-AA",
        startDate = Date(),
        endDate = Date(),
        formatTransactionDuration = { startDate: Date, endDate: Date, transactionType: TransactionType -> "" }
    )
}
