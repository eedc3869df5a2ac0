/*
 * Copies currency name and symbol unchanged into CurrencyModel. CostMapper calls this for every
 * cost it maps.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.remote.mapper.link

import com.dorsafen.talrezo.linksdk.domain.model.model.CurrencyModel
import com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response.CurrencyApiResponse
import javax.inject.Inject

class CurrencyMapper @Inject constructor() {

    fun mapToCurrencyModel(currency: CurrencyApiResponse): CurrencyModel {
        return CurrencyModel(
            name = currency.name,
            symbol = currency.symbol
        )
    }
}
