/*
 * Converts attributes in both directions between the API shape and the model shape, copying id and
 * name unchanged and handing each value to MessValueFieldApiResponseMapper.
 */
package com.dorsafen.talrezo.tipsdk.request.data

import com.dorsafen.talrezo.tipsdk.models.request.data.MessAttributeResponse
import com.dorsafen.talrezo.tipsdk.request.data.api.MessAttributeApiResponse

import javax.inject.Inject

class MessAttributeApiResponseMapper @Inject constructor(
    private val messValueFieldApiResponseMapper: MessValueFieldApiResponseMapper
) {

    /**
     * Each value goes to the value mapper together with the parent attribute id.
     */
    fun map(response: MessAttributeApiResponse): MessAttributeResponse {
        return MessAttributeResponse(
            id = response.id,
            name = response.name,
            values = response.values.map { child ->
                messValueFieldApiResponseMapper.map(child, response.id)
            }
        )
    }

    /**
     * The reverse direction uses the single-argument value overload, so no parent id is passed.
     */
    fun map(response: MessAttributeResponse): MessAttributeApiResponse {
        return MessAttributeApiResponse(
            id = response.id,
            name = response.name,
            values = response.values.map(messValueFieldApiResponseMapper::map)
        )
    }
}
