/*
 * Models the consumption UI as one of three states: still initializing, chart data with loader and
 * error flags, or a failure carrying an optional throwable.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.model.ConsumptionChartData

sealed class ConsumptionUiState {
    data object Initializing : ConsumptionUiState()

    data class ChartData(
        val consumptionChartData: ConsumptionChartData,
        val userType: UserType?,
        val showLoader: Boolean,
        val showError: Boolean
    ) : ConsumptionUiState()

    data class Error(val error: Throwable?) : ConsumptionUiState()
}
