/*
 * Builds a JSON string from a product and its data: each is converted into its API model by an
 * injected mapper, then both are wrapped in MetadataApiRequest and serialized with Gson.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.remote.mapper

import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductDataResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductResponse
import com.dorsafen.talrezo.tipsdk.request.data.MessProductApiResponseMapper
import com.dorsafen.talrezo.tipsdk.request.data.MessProductDataApiResponseMapper
import com.dorsafen.talrezo.transportssdk.infrastructure.remote.model.tip.MetadataApiRequest
import com.google.gson.Gson
import javax.inject.Inject

class MetadataApiRequestMapper @Inject constructor(
    private val messProductApiResponseMapper: MessProductApiResponseMapper,
    private val messProductDataResponseMapper: MessProductDataApiResponseMapper,
    private val gson: Gson
) {

    /**
     * The output is one object with the keys from MetadataApiRequest's annotations, shaped as
     * {"product":{...},"data":{...}}, where each inner object comes from the matching mapper.
     */
    fun map(product: MessProductResponse, messProductDataResponse: MessProductDataResponse): String {
        val metadataApiRequest = MetadataApiRequest(
            product = messProductApiResponseMapper.map(product),
            data = messProductDataResponseMapper.map(messProductDataResponse)
        )

        // Giving the class explicitly makes Gson serialize by MetadataApiRequest's declared
        // fields.
        return gson.toJson(metadataApiRequest, MetadataApiRequest::class.java)
    }
}
