/*
 * Converts a product detail API response into the SDK model by sending the product, each settings
 * entry and each price to its own injected mapper.
 */
package com.dorsafen.talrezo.tipsdk.request.data

import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductDetailResponse
import com.dorsafen.talrezo.tipsdk.request.data.api.MessProductDetailApiResponse
import javax.inject.Inject

class MessProductDetailApiResponseMapper @Inject constructor(
    private val messProductApiResponseMapper: MessProductApiResponseMapper,
    private val messProductSettingsApiResponseMapper: MessProductSettingsApiResponseMapper,
    private val messPriceApiResponseMapper: MessPriceApiResponseMapper
) {

    /**
     * The product is always mapped, while settings and prices stay null when absent and otherwise
     * keep their order.
     */
    fun map(response: MessProductDetailApiResponse) = with(response) {
        MessProductDetailResponse(
            product = messProductApiResponseMapper.map(product),
            settings = settings?.map { messProductSettingsApiResponseMapper.map(it) },
            prices = prices?.map { messPriceApiResponseMapper.map(it) }
        )
    }
}
