/*
 * Builds a transaction's date-range text through the shared DateTimeFormatter, using the fixed
 * patterns of the helper overloads below.
 */
package com.dorsafen.talrezo.multiservices.presentation.extensions

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.isSameDay
import java.util.Date

fun DateTimeFormatter.getTransactionFormattedDate(
    entryDate: Date?,
    exitDate: Date?
): String {
    // Yields null unless both dates exist; a same-day range shows "dd/MM/yyyy, HH:mm - HH:mm",
    // otherwise both full dates.
    val entryExitDateText = entryDate?.let { entry ->
        exitDate?.let { exit ->
            if (entry.isSameDay(exit)) {
                "${formatFullDate(entry)} - ${formatTime(exit)}"
            } else {
                "${formatFullDate(entry)} - ${formatFullDate(exit)}"
            }
        }
    }

    // Only an exit date gives a single full date; only an entry date, or neither, gives an empty
    // string.
    return entryExitDateText
        ?: exitDate?.let { formatFullDate(it) }
        ?: ""
}

fun DateTimeFormatter.formatFullDate(date: Date) =
    formatDate(
        date = date.time,
        format = "dd/MM/yyyy, HH:mm"
    )

fun DateTimeFormatter.formatTime(date: Date) =
    formatDate(
        date = date.time,
        format = "HH:mm"
    )

/**
 * Resolves to the Long-taking formatDate by parameter type, so this call does not recurse.
 */
fun DateTimeFormatter.formatDate(date: Date) =
    formatDate(
        date = date.time,
        format = "dd/MM/yyyy"
    )
