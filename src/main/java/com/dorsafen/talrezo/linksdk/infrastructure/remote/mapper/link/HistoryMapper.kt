/*
 * Prepares and reads the paged transaction-history call. The two parse methods turn optional
 * epoch-millisecond bounds into UTC strings for the request. When a bound is null, they fall back
 * to five months back for the start and to the current date for the end. mapItems turns each
 * page's items into TransactionModel, handing consumption, location and cost to injected mappers.
 * All date strings come from the shared Portugal/UTC formatter with one pattern: year-month-day, a
 * literal T, hours:minutes:seconds and a literal Z.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.remote.mapper.link

import com.dorsafen.talrezo.linksdk.infrastructure.di.LinkDateTimeFormatter
import com.dorsafen.commons.core.domain.extension.getDate
import com.dorsafen.commons.core.domain.extension.getDateFromMonthsBack
import com.dorsafen.commons.core.infrastructure.api.PageEntityMapper
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.setTimeToLastHourOfTheDay
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc
import com.dorsafen.talrezo.linksdk.domain.model.model.TransactionModel
import com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response.transactions.TransactionApiResponse
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

// Default value of the number of months before the current the history
private const val FIVE_MONTHS = 5

/**
 * Only mapItems is overridden from PageEntityMapper. The qualified formatter keeps request dates
 * in UTC.
 */
class HistoryMapper @Inject constructor(
    @LinkDateTimeFormatter private val dateTimeFormatter: DateTimeFormatter,
    private val consumptionMapper: ConsumptionMapper,
    private val locationMapper: LocationMapper,
    private val costMapper: CostMapper,
) : PageEntityMapper<List<TransactionApiResponse>, List<TransactionModel>>(
) {

    /**
     * Start and end dates are required here and are read straight as epoch milliseconds, unlike
     * the active-service mapper where they may be null. Consumption, location and cost stay null
     * when missing. Item order follows the page.
     */
    override fun mapItems(apiPage: ApiPage<List<TransactionApiResponse>>): List<TransactionModel> =
        apiPage.items.map { chargeTransaction ->
            TransactionModel(
                id = chargeTransaction.id,
                profileId = chargeTransaction.profileId,
                startDate = chargeTransaction.startDate.time,
                endDate = chargeTransaction.endDate.time,
                duration = chargeTransaction.duration,
                consumption = chargeTransaction.consumption?.let(consumptionMapper::mapToConsumptionModel),
                operatorName = chargeTransaction.operatorName,
                location = chargeTransaction.location?.let(locationMapper::mapToLocationModel),
                cost = chargeTransaction.cost?.let(costMapper::mapToCostModel)
            )
        }

    /**
     * A given date is formatted unchanged. With null, the start bound is
     * getDateFromMonthsBack(FIVE_MONTHS) taken on a UTC calendar, so the default window begins
     * five months before the current month.
     */
    fun parseFromDate(date: Long?): String {
        return date?.let {
            dateTimeFormatter.formatDate(it, "yyyy-MM-dd'T'HH:mm:ss'Z'")
        } ?: Calendar.getInstance(timezoneUtc).getDateFromMonthsBack(
            FIVE_MONTHS
        ).let {
            dateTimeFormatter.formatDate(it, "yyyy-MM-dd'T'HH:mm:ss'Z'")
        }
    }

    /**
     * A given date first goes through setTimeToLastHourOfTheDay and is formatted from the
     * resulting time, whereas parseFromDate formats its input unchanged. With null, the end bound
     * is getDate() from a UTC calendar.
     */
    fun parseToDate(date: Long?): String {
        return date?.let {
            dateTimeFormatter.formatDate(
                Date(it).setTimeToLastHourOfTheDay().time,
                "yyyy-MM-dd'T'HH:mm:ss'Z'"
            )
        } ?: Calendar.getInstance(timezoneUtc).getDate().let {
            dateTimeFormatter.formatDate(it, "yyyy-MM-dd'T'HH:mm:ss'Z'")
        }
    }
}
