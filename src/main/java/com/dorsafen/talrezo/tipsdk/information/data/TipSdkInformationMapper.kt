/*
 * Converts a JSONObject into the public TipSdkInformationData by parsing it into the internal
 * payload, then copying each field across by name.
 */
package com.dorsafen.talrezo.tipsdk.information.data

import com.dorsafen.talrezo.tipsdk.models.information.data.TipSdkInformationData
import com.google.gson.Gson
import javax.inject.Inject
import org.json.JSONObject

class TipSdkInformationMapper @Inject constructor(private val gson: Gson) {
    fun map(jsonObj: JSONObject): TipSdkInformationData {
        // Gson does not read org.json objects directly, so the object is turned back into JSON
        // text first.
        val informationDataPayload = gson.fromJson(
            jsonObj.toString(),
            TipSdkInformationDataPayload::class.java
        )
        return TipSdkInformationData(
            date = informationDataPayload.date,
            ccmVersion = informationDataPayload.ccmVersion,
            tipTopVersion = informationDataPayload.tipTopVersion
        )
    }
}
