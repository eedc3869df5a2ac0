/*
 * Turns a link SDK TransactionModel into a ScooterTransactionModel made of ready-to-display
 * strings. It uses the qualified date formatter and amount format from CooltraSdkModule. Null
 * inputs never throw: missing location text and a missing cost become empty strings. Missing times
 * and durations become 0 and are still formatted.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.link.mapper

import com.dorsafen.talrezo.cooltrasdk.infrastructure.di.CooltraAmountDecimalFormat
import com.dorsafen.talrezo.cooltrasdk.infrastructure.di.CooltraDateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.talrezo.cooltrasdk.domain.link.model.ScooterTransactionModel
import com.dorsafen.talrezo.linksdk.domain.model.model.TransactionModel
import java.text.DecimalFormat
import javax.inject.Inject

internal class ScooterTransactionModelMapper @Inject constructor(
    @CooltraDateTimeFormatter private val dateTimeFormatter: DateTimeFormatter,
    @CooltraAmountDecimalFormat private val amountDecimalFormat: DecimalFormat
) {
    fun mapToScooterTransactionModel(
        transactionModel: TransactionModel
    ): ScooterTransactionModel {
        val id = transactionModel.id
        val profileId = transactionModel.profileId
        val parkingLocation = transactionModel.location?.name.orEmpty()
        val parkingCity = transactionModel.location?.address?.city.orEmpty()
        // A null start date becomes 0 and is still formatted, so the result is a date string and
        // never empty.
        val startDate = dateTimeFormatter.formatDate(
            transactionModel.startDate ?: 0,
            "dd/MM/yyyy, HH:mm"
        )
        val endDate = dateTimeFormatter.formatDate(
            transactionModel.endDate ?: 0,
            "dd/MM/yyyy, HH:mm"
        )
        // A null duration becomes 0 seconds. The flag asks the formatter for hour, minute and
        // second parts.
        val duration = dateTimeFormatter.formatDurationInSecondsToTimeFormat(
            transactionModel.duration ?: 0,
            displayHourMinuteSecond = true
        )
        // The cost is formatted only when both cost and value are present; otherwise it becomes an
        // empty string.
        val cost = transactionModel.cost?.value?.let { amountDecimalFormat.format(it) }.orEmpty()
        // The month label uses the formatter's default zone, the same as the end date, so the
        // two always name the same month.
        val endDateMonth = dateTimeFormatter.formatDate(
            transactionModel.endDate ?: 0,
            "MMMM yyyy"
        )

        // The location name fills licensePlate, and the month label fills category, so grouping by
        // category groups transactions by the month they ended.
        return ScooterTransactionModel(
            id = id,
            profileId = profileId,
            startDate = startDate,
            endDate = endDate,
            duration = duration,
            licensePlate = parkingLocation,
            city = parkingCity,
            cost = cost,
            category = endDateMonth,
        )
    }
}
