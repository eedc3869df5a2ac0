/*
 * Builds the chart state for one month. Each summary becomes a chart entry through
 * ConsumptionChartEntryMapper, and both month buttons are enabled by comparing the given date with
 * the current clock. An empty summary list still yields one placeholder entry.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.mapper

import com.dorsafen.commons.core.kotlin.common.firstDayOfMonth
import com.dorsafen.commons.core.kotlin.common.getSixMonthBefore
import com.dorsafen.commons.core.kotlin.common.previousMonth
import com.dorsafen.talrezo.multiservices.domain.consumption.model.SummaryEntity
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.model.ConsumptionChartData
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject

class ConsumptionChartDataMapper @Inject constructor(
    private val consumptionChartEntryMapper: ConsumptionChartEntryMapper
) {

    fun mapToConsumptionChartData(summaryEntities: List<SummaryEntity>, date: Date): ConsumptionChartData {

        // With two or more summaries, an entry with no description gets the shared all label; a
        // lone summary keeps a blank label.
        val showAllLabel = summaryEntities.size > 1
        val isPreviousButtonEnable = isMonthButtonEnabled(date, previousButton = true)
        val isNextButtonEnable = isMonthButtonEnabled(date, previousButton = false)
        val entries = summaryEntities.map {
            consumptionChartEntryMapper.mapToConsumptionChartEntry(it, showAllLabel)
        }

        return ConsumptionChartData(
            date = date,
            isPreviousMonthEnable = isPreviousButtonEnable,
            isNextMonthEnable = isNextButtonEnable,
            entries = entries.ifEmpty {
                // Placeholder entry with zero total, no services and showAllLabel false, so it
                // draws with a blank label and an empty donut.
                listOf(
                    consumptionChartEntryMapper.mapToConsumptionChartEntry(
                        SummaryEntity(
                            description = null,
                            entityTotal = BigDecimal.ZERO,
                            servicesSummary = null,
                            isPrimaryProfile = null
                        ),
                        showAllLabel = false
                    )
                )
            }
        )
    }

    /**
     * Reads Date() on every call, so the result follows the clock, and both sides go through
     * firstDayOfMonth before the comparison. Previous is enabled only while the month is strictly
     * after getSixMonthBefore of this month. Next is enabled only while it is strictly before the
     * first day of previousMonth, so reaching either bound disables that button.
     */
    private fun isMonthButtonEnabled(date: Date, previousButton: Boolean): Boolean {
        return if (previousButton) {
            val currentDate = date.firstDayOfMonth()
            val sixMonthsAgo = Date().firstDayOfMonth().getSixMonthBefore()
            currentDate > sixMonthsAgo
        } else {
            val currentDate = date.firstDayOfMonth()
            val previousMonth = Date().previousMonth().firstDayOfMonth()
            currentDate < previousMonth
        }
    }

}
