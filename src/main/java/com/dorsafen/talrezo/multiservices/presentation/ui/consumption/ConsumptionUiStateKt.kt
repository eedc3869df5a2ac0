/*
 * Reducers derive the next ConsumptionUiState from the current one. New chart data always yields
 * ChartData with both flags cleared, whatever the prior state. The flag reducer only updates an
 * existing ChartData, so data must arrive before the loader or error can be toggled.
 */
@file:JvmName("ConsumptionUiStateKt")

package com.dorsafen.talrezo.multiservices.presentation.ui.consumption

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.model.ConsumptionChartData

internal fun ConsumptionUiState.reduce(
    consumptionChartData: ConsumptionChartData,
    userType: UserType?
): ConsumptionUiState {
    return when (this) {
        is ConsumptionUiState.ChartData -> {
            copy(
                consumptionChartData = consumptionChartData,
                userType = userType,
                showLoader = false,
                showError = false
            )
        }

        else -> ConsumptionUiState.ChartData(
            consumptionChartData = consumptionChartData,
            userType = userType,
            showLoader = false,
            showError = false
        )
    }
}

/**
 * Both flags default to false, so calling reduce() with no arguments hides the loader and the
 * error at once.
 */
internal fun ConsumptionUiState.reduce(
    showLoader: Boolean = false,
    showError: Boolean = false
): ConsumptionUiState {
    return when (this) {
        is ConsumptionUiState.ChartData -> {
            this.copy(
                showLoader = showLoader,
                showError = showError
            )
        }

        else -> {
            // Throws IllegalStateException, for example when called while the state is still
            // Initializing or Error.
            error("Cannot show/hide loader in state $this")
        }
    }
}
