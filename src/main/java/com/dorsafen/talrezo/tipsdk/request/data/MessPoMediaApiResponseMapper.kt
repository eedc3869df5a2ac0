/*
 * Converts a media API response into the SDK media model, copying the type, serial number and both
 * expiry flags, and passing the price through the injected price mapper.
 */
package com.dorsafen.talrezo.tipsdk.request.data

import com.dorsafen.talrezo.tipsdk.models.request.data.MessPoMediaResponse
import com.dorsafen.talrezo.tipsdk.request.data.api.MessPoMediaApiResponse
import javax.inject.Inject

class MessPoMediaApiResponseMapper @Inject constructor(
    private val messPriceApiResponseMapper: MessPriceApiResponseMapper
) {

    /**
     * A null price stays null; only a present price is mapped.
     */
    fun map(response: MessPoMediaApiResponse) = with(response) {
        MessPoMediaResponse(
            type = type,
            serialNumber = serialNumber,
            price = price?.let { messPriceApiResponseMapper.map(it) },
            isExpired = isExpired,
            isProfileExpired = isProfileExpired
        )
    }
}
