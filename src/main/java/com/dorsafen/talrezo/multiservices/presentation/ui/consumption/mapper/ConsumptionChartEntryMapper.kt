/*
 * Turns one SummaryEntity into a labelled donut chart. The label falls back to the all label or a
 * blank string, the total is copied, and each service summary becomes one donut slice.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.mapper

import android.content.Context
import com.dorsafen.talrezo.multiservices.domain.consumption.model.ServiceSummaryEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.SummaryEntity
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.model.ConsumptionChartEntry
import com.dorsafen.talrezo.uitoolkit.ui.donutchart.model.DonutChartData
import com.dorsafen.talrezo.uitoolkit.ui.donutchart.model.DonutChartEntry
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ConsumptionChartEntryMapper @Inject constructor(
    @ApplicationContext val context: Context
) {

    fun mapToConsumptionChartEntry(summaryEntity: SummaryEntity, showAllLabel: Boolean): ConsumptionChartEntry {
        // A non-null description always wins. A null description gives the all label only when
        // showAllLabel is true, and otherwise an empty string. A null services list becomes an
        // empty entry list through orEmpty.
        return ConsumptionChartEntry(
            entity = summaryEntity.description ?: if (showAllLabel) context.getString(R.string.all_label) else "",
            data = DonutChartData(
                total = summaryEntity.entityTotal,
                description = context.getString(R.string.total_label),
                entries = mapToDonutChartData(summaryEntity.servicesSummary).orEmpty()
            )
        )
    }

    /**
     * Copies the id, percentage and total of each service in list order, and returns null for a
     * null list.
     */
    private fun mapToDonutChartData(serviceSummaryEntity: List<ServiceSummaryEntity>?): List<DonutChartEntry>? {
        return serviceSummaryEntity?.map { serviceSummaryEntity ->
            DonutChartEntry(
                id = serviceSummaryEntity.serviceTypeId,
                percentage = serviceSummaryEntity.percentage,
                entryTotal = serviceSummaryEntity.serviceTotal
            )
        }
    }

}
