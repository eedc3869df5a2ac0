/*
 * Adapts one HistoryUiModel to the shared HistoryItem component by passing its operator, address,
 * times, duration, consumption and price through unchanged, with no formatting or fallback here.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.history

import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.echargingsdk.presentation.ui.component.historyitem.HistoryItem
import com.dorsafen.talrezo.echargingsdk.presentation.ui.history.uimodel.HistoryUiModel

@Composable
internal fun HistoryItemContent(
    item: HistoryUiModel
) {
    HistoryItem(
        operator = item.operator,
        address = item.address,
        startTime = item.startTime,
        endTime = item.endTime,
        duration = item.duration,
        consumption = item.consumption,
        price = item.price
    )
}
