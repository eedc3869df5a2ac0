/*
 * Builds a CostModel from the API cost, keeping the value unchanged and passing the currency
 * through CurrencyMapper. HistoryMapper calls it for each transaction that carries a cost.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.remote.mapper.link

import com.dorsafen.talrezo.linksdk.domain.model.model.CostModel
import com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response.CostApiResponse
import javax.inject.Inject

class CostMapper @Inject constructor(
    private val currencyMapper: CurrencyMapper,
) {

    fun mapToCostModel(cost: CostApiResponse): CostModel {
        return CostModel(
            value = cost.value,
            currency = currencyMapper.mapToCurrencyModel(cost.currency)
        )
    }
}
