/*
 * Turns an optional currency from the linkbeyond SDK into the app's CurrencyModel, keeping its
 * name and filling in a missing symbol.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.service

import com.dorsafen.linkbeyond.sdk.domain.common.model.LBCurrency
import com.dorsafen.talrezo.linksdk.domain.model.model.CurrencyModel
import java.util.Currency
import javax.inject.Inject

class CurrencyMapper @Inject constructor() {
    fun mapToECCurrency(currency: LBCurrency?): CurrencyModel? {
        return currency?.let {
            // Null input gives null output. When the symbol is null, the name must be an ISO 4217
            // code, or else Currency.getInstance throws IllegalArgumentException.
            CurrencyModel(
                name = currency.name,
                symbol = currency.symbol ?: Currency.getInstance(currency.name).symbol
            )
        }
    }
}
