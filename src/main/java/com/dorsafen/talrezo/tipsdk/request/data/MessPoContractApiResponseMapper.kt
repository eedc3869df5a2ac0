/*
 * Converts a contract API response into the SDK contract model, handing the nested parts to two
 * injected mappers and copying the consumed, renewable and renew label values as they are.
 */
package com.dorsafen.talrezo.tipsdk.request.data

import com.dorsafen.talrezo.tipsdk.models.request.data.MessPoContractResponse
import com.dorsafen.talrezo.tipsdk.request.data.api.MessPoContractApiResponse
import javax.inject.Inject

class MessPoContractApiResponseMapper @Inject constructor(
    private val messFieldApiResponseMapper: MessFieldApiResponseMapper,
    private val messProductDetailApiResponseMapper: MessProductDetailApiResponseMapper
) {

    /**
     * Each contract entry is mapped in order, so the result list matches the input in length and
     * position.
     */
    fun map(response: MessPoContractApiResponse) = with(response) {
        MessPoContractResponse(
            contract = contract.map { messFieldApiResponseMapper.map(it) },
            productDetail = messProductDetailApiResponseMapper.map(productDetail),
            isConsumed = isConsumed,
            isRenewable = isRenewable,
            renewLabel = renewLabel
        )
    }
}
