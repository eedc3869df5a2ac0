/*
 * Builds a MessLoadResponse either from JSON text or from an already parsed MessLoadApiResponse.
 * The string overload lets Gson parse first and then hands off to the object overload, which
 * copies id and progress and maps the data fields through MessFieldApiResponseMapper.
 */
package com.dorsafen.talrezo.tipsdk.request.data

import com.dorsafen.talrezo.tipsdk.models.request.data.MessLoadResponse
import com.dorsafen.talrezo.tipsdk.request.data.api.MessLoadApiResponse
import com.google.gson.Gson

import javax.inject.Inject

class MessLoadApiResponseMapper @Inject constructor(
    private val gson: Gson,
    private val messFieldApiResponseMapper: MessFieldApiResponseMapper
) {

    fun map(jsonString: String): MessLoadResponse {
        // The !! throws NullPointerException when Gson returns null, as it does for empty input.
        return gson.fromJson(jsonString, MessLoadApiResponse::class.java)!!.let(::map)
    }

    fun map(response: MessLoadApiResponse): MessLoadResponse {
        return MessLoadResponse(
            id = response.id,
            progress = response.progress,
            data = messFieldApiResponseMapper.map(response.data)
        )
    }
}
