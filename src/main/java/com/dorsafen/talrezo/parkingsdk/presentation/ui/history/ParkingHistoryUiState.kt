/*
 * Models the history screen state, whose Data variant holds the optional active filter
 * configuration.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.history

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.FilterConfigurationModel

internal sealed class ParkingHistoryUiState {
    data class Data(
        val filters: FilterConfigurationModel? = null
    ) : ParkingHistoryUiState()
}
