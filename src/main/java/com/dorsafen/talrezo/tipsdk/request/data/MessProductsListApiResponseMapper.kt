/*
 * Parses a JSON array of products with the injected Gson and maps each element to the SDK product
 * model through the product mapper.
 */
package com.dorsafen.talrezo.tipsdk.request.data

import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductResponse
import com.dorsafen.talrezo.tipsdk.request.data.api.MessProductApiResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class MessProductsListApiResponseMapper @Inject constructor(
    private val gson: Gson,
    private val messProductApiResponseMapper: MessProductApiResponseMapper
) {

    fun map(jsonString: String): List<MessProductResponse> {
        // The TypeToken keeps the list's element type at runtime, so Gson builds
        // MessProductApiResponse objects rather than generic maps.
        val response = gson.fromJson<List<MessProductApiResponse>>(
            jsonString,
            object : TypeToken<List<MessProductApiResponse>>() {}.type
        )

        return response.map { messProductApiResponseMapper.map(it) }
    }
}
