/*
 * Converts product data from a JSON string to the SDK model, and from the model back to the API
 * type. Parsing uses the injected Gson to build the API class. The attributes, the price list and
 * the single price are then each handed to their own mapper, and the reverse overload walks the
 * same three parts the other way.
 */
package com.dorsafen.talrezo.tipsdk.request.data

import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductDataResponse
import com.dorsafen.talrezo.tipsdk.request.data.api.MessProductDataApiResponse
import com.google.gson.Gson
import javax.inject.Inject

class MessProductDataApiResponseMapper @Inject constructor(
    private val gson: Gson,
    private val messAttributeApiResponseMapper: MessAttributeApiResponseMapper,
    private val messPriceApiResponseMapper: MessPriceApiResponseMapper
) {

    fun map(jsonString: String): MessProductDataResponse {
        val response = gson.fromJson(jsonString, MessProductDataApiResponse::class.java)

        // Each of the three parts is optional: a null list or price stays null, and a present list
        // is mapped element by element in order.
        return with(response) {
            MessProductDataResponse(
                attributes = attributes?.map { messAttributeApiResponseMapper.map(it) },
                prices = prices?.map { messPriceApiResponseMapper.map(it) },
                price = price?.let { messPriceApiResponseMapper.map(it) }
            )
        }
    }

    /**
     * Same null handling as the parsing overload, applied in the reverse direction.
     */
    fun map(response: MessProductDataResponse): MessProductDataApiResponse {
        return with(response) {
            MessProductDataApiResponse(
                attributes = attributes?.map { messAttributeApiResponseMapper.map(it) },
                prices = prices?.map { messPriceApiResponseMapper.map(it) },
                price = price?.let { messPriceApiResponseMapper.map(it) }
            )
        }
    }
}
