/*
 * Turns a TransactionModel into the HistoryUiModel shown for one history entry, handing
 * consumption, duration, date-time and price-number formatting to four injected mappers. Only the
 * address text and the price visibility are worked out here. The price flag reads the current
 * clock, so mapping the same transaction later can hide a price that showed before.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.history.mapper

import com.dorsafen.talrezo.echargingsdk.presentation.ui.history.uimodel.HistoryUiModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.history.uimodel.PriceUiModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.mapper.ConsumptionUiMapper
import com.dorsafen.talrezo.echargingsdk.presentation.ui.mapper.DurationUiMapper
import com.dorsafen.talrezo.echargingsdk.presentation.ui.mapper.PriceUiMapper
import com.dorsafen.talrezo.echargingsdk.presentation.ui.mapper.TimeUiMapper
import com.dorsafen.talrezo.linksdk.domain.model.model.CostModel
import com.dorsafen.talrezo.linksdk.domain.model.model.TransactionModel
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * City fills the first slot and street the second; a missing part becomes an empty string, so a
 * transaction with no location gives " - ".
 */
private const val ADDRESS_PLACEHOLDER = "%s - %s"

internal class HistoryUiMapper @Inject constructor(
    private val consumptionUiMapper: ConsumptionUiMapper,
    private val durationUiMapper: DurationUiMapper,
    private val timeUiMapper: TimeUiMapper,
    private val priceUiMapper: PriceUiMapper
) {
    fun map(
        historyItem: TransactionModel,
        estimatedPriceDelay: Long
    ): HistoryUiModel {
        // The price shows whenever the cost has a value; otherwise it shows only while the
        // estimated delay after the end date has not run out.
        return HistoryUiModel(
            operator = historyItem.operatorName,
            address = String.format(
                ADDRESS_PLACEHOLDER,
                historyItem.location?.address?.city.orEmpty(),
                historyItem.location?.address?.street.orEmpty()
            ),
            consumption = consumptionUiMapper.map(historyItem.consumption),
            duration = durationUiMapper.mapToHourMinuteSecond(historyItem.duration),
            startTime = timeUiMapper.mapToDateAndTime(historyItem.startDate),
            endTime = timeUiMapper.mapToDateAndTime(historyItem.endDate),
            price = PriceUiModel(
                value = historyItem.cost?.formatPrice(),
                shouldDisplay = historyItem.cost?.value != null ||
                        shouldDisplayPrice(estimatedPriceDelay, historyItem.endDate)
            )
        )
    }

    /**
     * Yields null when there is no currency, so no price text appears even if a value exists;
     * otherwise the symbol follows the number after a space.
     */
    private fun CostModel.formatPrice(): String? = this.currency
        ?.let {
            priceUiMapper.map(this.value) + " ${it.symbol}"
        }

    /**
     * True while less than [estimatedPriceDelay] minutes have passed since [endDate],
     * or when there is no end date.
     */
    private fun shouldDisplayPrice(
        estimatedPriceDelay: Long,
        endDate: Long?
    ): Boolean {
        return endDate?.let {
            val now = Date().time
            val diff = now - it

            // This return leaves the whole function. For example, a delay of 5 gives 300000 ms, so
            // an end 299999 ms ago still shows the price and one 300000 ms ago does not.
            return diff < TimeUnit.MINUTES.toMillis(estimatedPriceDelay)
        } ?: true
    }
}
