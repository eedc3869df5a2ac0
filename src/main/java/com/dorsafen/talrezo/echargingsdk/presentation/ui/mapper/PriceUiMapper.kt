/*
 * Formats a price as display text with the injected amount format.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.mapper

import com.dorsafen.talrezo.echargingsdk.presentation.di.EchargingHistoryAmountDecimalFormat
import java.math.BigDecimal
import java.text.DecimalFormat
import javax.inject.Inject

class PriceUiMapper @Inject constructor(
    @EchargingHistoryAmountDecimalFormat private val amountDecimalFormat: DecimalFormat
) {
    fun map(price: Double): String {
        // valueOf goes through the double's decimal string, so 0.1 is formatted as 0.1 rather than
        // its long binary expansion.
        val amount = BigDecimal.valueOf(price)
        return amountDecimalFormat.format(amount)
    }
}
