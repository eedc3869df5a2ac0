/*
 * Turns a JSON object into TipReaderData by converting it to a string, letting Gson bind it to
 * TipReaderDataPayload, and copying targetType into the model.
 */
package com.dorsafen.talrezo.tipsdk.reader.data

import com.dorsafen.talrezo.tipsdk.models.reader.data.TipReaderData
import com.google.gson.Gson

import javax.inject.Inject

import org.json.JSONObject

class TipReaderMapper @Inject constructor(
    private val gson: Gson
) {
    fun map(jsonObj: JSONObject): TipReaderData {
        val payload = gson.fromJson(jsonObj.toString(), TipReaderDataPayload::class.java)
        return TipReaderData(
            targetType = payload.targetType
        )
    }
}
