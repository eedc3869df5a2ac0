/*
 * Holds the voice section of a workflow response as six optional lists of LangOptionApiResponse,
 * each bound by @SerializedName to its own JSON key.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

/**
 * Each list defaults to null, so a key absent from the payload leaves that list null rather than
 * empty.
 */
data class VoiceApiResponse(
    @SerializedName("channelCheck")
    val channelCheckList: List<LangOptionApiResponse>? = null,

    @SerializedName("missingChannel")
    val missingChannelList: List<LangOptionApiResponse>? = null,

    @SerializedName("readyCheck")
    val readyCheckList: List<LangOptionApiResponse>? = null,

    @SerializedName("requestChannel")
    val requestChannelList: List<LangOptionApiResponse>? = null,

    @SerializedName("start")
    val startList: List<LangOptionApiResponse>? = null,

    @SerializedName("termination")
    val terminationList: List<LangOptionApiResponse>? = null
)
