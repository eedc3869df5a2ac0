/*
 * Converts prices in both directions between the API response type and the SDK model by copying
 * the eight listed fields one for one. Kotlin picks the overload by argument type, and both copy
 * the same fields, so a price mapped to the model and back keeps those values.
 */
package com.dorsafen.talrezo.tipsdk.request.data

import com.dorsafen.talrezo.tipsdk.models.request.data.MessPriceResponse
import com.dorsafen.talrezo.tipsdk.request.data.api.MessPriceApiResponse
import javax.inject.Inject

class MessPriceApiResponseMapper @Inject constructor() {

    fun map(response: MessPriceApiResponse) = with(response) {
        MessPriceResponse(
            id = id,
            netAmount = netAmount,
            taxAmount = taxAmount,
            taxFactor = taxFactor,
            quantity = quantity,
            amount = amount,
            description = description,
            hasRequisition = hasRequisition
        )
    }

    fun map(response: MessPriceResponse) = with(response) {
        MessPriceApiResponse(
            id = id,
            netAmount = netAmount,
            taxAmount = taxAmount,
            taxFactor = taxFactor,
            quantity = quantity,
            amount = amount,
            description = description,
            hasRequisition = hasRequisition
        )
    }
}
