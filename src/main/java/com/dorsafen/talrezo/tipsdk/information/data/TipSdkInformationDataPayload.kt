/*
 * Holds the three string fields Gson reads for SDK information. Each @SerializedName key must
 * match the incoming JSON key exactly.
 */
package com.dorsafen.talrezo.tipsdk.information.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

internal data class TipSdkInformationDataPayload(
    @SerializedName("date")
    val date: String,
    @SerializedName("tiptopVersion")
    val tipTopVersion: String,
    @SerializedName("ccmVersion")
    val ccmVersion: String
): Serializable
