/*
 * Holds one history entry as preformatted display strings, with the price carried in its own
 * nested model.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.history.uimodel

data class HistoryUiModel(
    val operator: String,
    val address: String,
    val startTime: String,
    val endTime: String,
    val duration: String,
    val consumption: String,
    val price: PriceUiModel,
)
