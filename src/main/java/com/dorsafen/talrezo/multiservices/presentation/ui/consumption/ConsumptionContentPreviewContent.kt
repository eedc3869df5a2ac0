/*
 * Renders ConsumptionContent from the given chart data with a fixed state: loader and error
 * hidden, a paying user, and callbacks that do nothing, so the content can be drawn without any
 * view model or navigation.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.model.ConsumptionChartData

internal class ConsumptionContentPreviewContent(
    private val consumptionChartData: ConsumptionChartData
) {

    @Composable
    operator fun invoke() {
        ConsumptionContent(
            consumptionChartData = consumptionChartData,
            showLoader = false,
            showError = false,
            userType = UserType.PAYING_USER,
            onPreviousMonthButtonClicked = { },
            onNextMonthButtonClicked = { },
            onNavigateToMovementsScreen = { },
            onNavigateToExtractsScreen = {},
        )
    }
}
