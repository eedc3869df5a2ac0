/*
 * Builds a DecimalFormat for amounts with digit grouping and two fixed decimals by default. It
 * uses Portuguese (Portugal) symbols unless another locale is passed, and can append that locale
 * currency's symbol or code.
 */
package com.dorsafen.commons.core.kotlin.formatter

import com.dorsafen.commons.core.kotlin.locale.localePortugal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object DecimalFormatFactory {
    fun create(
        locale: Locale = localePortugal,
        currencyFormatType: CurrencyFormatType = CurrencyFormatType.NONE,
        roundingMode: RoundingMode = RoundingMode.HALF_UP,
        currencySeparator: String = "",
        minimumFractionDigits: Int = 2,
        maximumFractionDigits: Int = 2,
    ): DecimalFormat = DecimalFormat(
        when (currencyFormatType) {
            CurrencyFormatType.NONE -> "##,##0.00"
            // A single ¤ prints the currency symbol and ¤¤ the international code.
            // currencySeparator sits between the number and the marker, so " " in pt-PT gives
            // "12,50 €".
            CurrencyFormatType.SYMBOL -> "##,##0.00${currencySeparator}¤"
            CurrencyFormatType.ABBREVIATION -> "##,##0.00${currencySeparator}¤¤"
        },
        DecimalFormatSymbols(locale)
    ).apply {
        this.roundingMode = roundingMode
        // These setters override the digits implied by the pattern's ".00"; with both at 2 and
        // HALF_UP, 0.125 formats as "0,13".
        this.minimumFractionDigits = minimumFractionDigits
        this.maximumFractionDigits = maximumFractionDigits
    }
}
