/*
 * Rewrites every substring shaped like a yyyy-MM-dd date into dd/MM/yyyy using the injected
 * formatter. The rest of the text, and any match the formatter cannot parse, stays unchanged.
 */
package com.dorsafen.talrezo.tipsdk

import com.dorsafen.talrezo.tipsdk.di.TipDateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import javax.inject.Inject

data class TipDateParser @Inject constructor(
    @TipDateTimeFormatter private val dateTimeFormatter: DateTimeFormatter
) {
    fun parse(text: String): String {
        return Regex(TIP_DATE_REGEX).replace(text) {
            val tipDate = it.value
            internalParseTipDate(tipDate) ?: tipDate
        }
    }

    /**
     * Returns null when parseDate gives null, and parse then keeps the matched text as it was.
     */
    private fun internalParseTipDate(date: String): String? {
        return dateTimeFormatter.parseDate(date, TIP_DATE_FORMAT)?.let {
            dateTimeFormatter.formatDate(it.time, FINAL_DATE_FORMAT)
        }
    }

    companion object {
        private const val TIP_DATE_FORMAT = "yyyy-MM-dd"
        private const val FINAL_DATE_FORMAT = "dd/MM/yyyy"

        /**
         * Its capture groups are not read by parse, which replaces only whole matches.
         */
        const val TIP_DATE_REGEX = "([0-9]{4})-([0-9]{2})-([0-9]{2})"
    }
}
