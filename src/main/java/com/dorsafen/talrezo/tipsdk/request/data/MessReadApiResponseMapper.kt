/*
 * Parses a read response from JSON with the injected Gson, then builds the SDK model from its id
 * and, when present, its mapped contents.
 */
package com.dorsafen.talrezo.tipsdk.request.data

import com.dorsafen.talrezo.tipsdk.models.request.data.MessReadResponse
import com.dorsafen.talrezo.tipsdk.request.data.api.MessReadApiResponse
import com.google.gson.Gson
import javax.inject.Inject

class MessReadApiResponseMapper @Inject constructor(
    private val gson: Gson,
    private val messPoContentsApiResponseMapper: MessPoContentsApiResponseMapper
) {
    fun map(jsonString: String): MessReadResponse {
        val response = gson.fromJson(jsonString, MessReadApiResponse::class.java)

        // Contents missing from the JSON stay null instead of being passed to the contents mapper.
        return with(response) {
            MessReadResponse(
                id = id,
                poContents = poContents?.let { messPoContentsApiResponseMapper.map(it) }
            )
        }
    }
}
