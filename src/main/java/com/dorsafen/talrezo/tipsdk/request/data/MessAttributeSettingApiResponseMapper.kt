/*
 * Reduces an attribute to an id/value setting, and serializes a list of settings to JSON. The list
 * overload first converts each setting to MessAttributeSettingApiResponse, keeping only id and
 * value, then has Gson write the result as a JSON array.
 */
package com.dorsafen.talrezo.tipsdk.request.data

import com.dorsafen.talrezo.tipsdk.models.request.data.MessAttributeResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessAttributeSettingResponse
import com.dorsafen.talrezo.tipsdk.request.data.api.MessAttributeSettingApiResponse
import com.google.gson.Gson

import javax.inject.Inject

class MessAttributeSettingApiResponseMapper @Inject constructor(
    private val gson: Gson
) {

    /**
     * An empty list is written as "[]".
     */
    fun map(response: List<MessAttributeSettingResponse>): String {
        return gson.toJson(mapList(response))
    }

    private fun mapList(messValueFieldResponse: List<MessAttributeSettingResponse>): List<MessAttributeSettingApiResponse> {
        return messValueFieldResponse.map { child ->
            MessAttributeSettingApiResponse(
                id = child.id,
                value = child.value
            )
        }
    }

    /**
     * Takes the id of the attribute's first value as the setting value; first() throws
     * NoSuchElementException when the attribute has no values.
     */
    fun map(response: MessAttributeResponse): MessAttributeSettingResponse {
        return MessAttributeSettingResponse(
            id = response.id,
            value = response.values.first().id
        )
    }
}
