/*
 * Parses a JSON object into MessRequestPayload with Gson by passing it through its string form.
 */
package com.dorsafen.talrezo.tipsdk.request

import com.google.gson.Gson

import javax.inject.Inject

import org.json.JSONObject

class MessRequestPayloadMapper @Inject constructor(
    private val gson: Gson
) {

    fun map(jsonObj: JSONObject): MessRequestPayload {
        return gson.fromJson(jsonObj.toString(), MessRequestPayload::class.java)!!
    }
}
