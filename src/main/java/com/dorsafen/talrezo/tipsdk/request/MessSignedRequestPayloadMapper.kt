/*
 * Serializes a MessSignedRequestPayload to a JSON string with Gson, using the keys set by its
 * SerializedName annotations.
 */
package com.dorsafen.talrezo.tipsdk.request

import com.google.gson.Gson

import javax.inject.Inject

class MessSignedRequestPayloadMapper @Inject constructor(
    private val gson: Gson
) {
    fun map(payload: MessSignedRequestPayload): String {
        return gson.toJson(payload)
    }
}
