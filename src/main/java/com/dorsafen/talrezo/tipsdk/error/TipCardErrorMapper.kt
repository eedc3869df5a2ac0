/*
 * Converts an error JSONObject into a TipCardError: Gson parses it as a TipCardErrorPayload, then
 * the numeric code is translated, so -101 becomes SERVER_TIMEOUT.
 */
package com.dorsafen.talrezo.tipsdk.error

import com.dorsafen.talrezo.tipsdk.models.error.TipCardError
import com.google.gson.Gson

import javax.inject.Inject

import org.json.JSONObject

class TipCardErrorMapper @Inject constructor(
    private val gson: Gson,
    private val tipTopSdkErrorCodeMapper: TipTopSdkErrorCodeMapper
) {
    fun map(jsonObj: JSONObject): TipCardError {
        // Round-trips through a JSON string because Gson reads text, not org.json objects.
        val payload = gson.fromJson(jsonObj.toString(), TipCardErrorPayload::class.java)

        return TipCardError(
            errorCode = tipTopSdkErrorCodeMapper.map(payload.errorCode),
            description = payload.description,
            warnings = payload.warnings,
            retry = payload.retry,
        )
    }
}
