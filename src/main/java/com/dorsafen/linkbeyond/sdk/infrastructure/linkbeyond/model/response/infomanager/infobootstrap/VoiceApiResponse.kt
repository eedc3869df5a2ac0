/*
 * Holds the voice part of a bootstrap response as Gson reads it from JSON, with each property
 * bound to its JSON key by @SerializedName rather than by its Kotlin name. Most keys carry lists
 * of strings and their properties add a List suffix. A few keys map instead to the LBVoice enums
 * or to a nested credentials object.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVoiceNlu
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVoiceProsody
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVoiceTTS
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVoiceType
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and Gson can
 * build the object through it; a key missing from the JSON or sent as null then leaves that
 * property null. Callers must check each property for null before use. For the enum properties,
 * Gson gives null when the JSON string matches no constant of that enum.
 */
data class VoiceApiResponse(
    @SerializedName("abort") val abortList: List<String>? = null,
    @SerializedName("activation") val activationList: List<String>? = null,
    @SerializedName("and") val andList: List<String>? = null,
    @SerializedName("card") val cardList: List<String>? = null,
    @SerializedName("dialogflowCredentials") val dialogFlowCredentials: DialogFlowCredentialsApiResponse? = null,
    @SerializedName("firstLocation") val firstLocationList: List<String>? = null,
    @SerializedName("group") val groupList: List<String>? = null,
    @SerializedName("hour") val hourList: List<String>? = null,
    @SerializedName("hours") val hoursList: List<String>? = null,
    @SerializedName("invalid") val invalidList: List<String>? = null,
    @SerializedName("km") val kmList: List<String>? = null,
    @SerializedName("kms") val kmsList: List<String>? = null,
    @SerializedName("lastLocation") val lastLocationList: List<String>? = null,
    @SerializedName("listEmpty") val listEmptyList: List<String>? = null,
    @SerializedName("listType") val listType: LBVoiceType? = null,
    @SerializedName("location") val locationList: List<String>? = null,
    @SerializedName("meters") val metersList: List<String>? = null,
    @SerializedName("minute") val minuteList: List<String>? = null,
    @SerializedName("minutes") val minutesList: List<String>? = null,
    @SerializedName("missingData") val missingDataList: List<String>? = null,
    @SerializedName("near") val nearList: List<String>? = null,
    @SerializedName("nlu") val nlu: LBVoiceNlu? = null,
    @SerializedName("offer") val offerList: List<String>? = null,
    @SerializedName("processing") val processingList: List<String>? = null,
    @SerializedName("prosody") val prosody: LBVoiceProsody? = null,
    @SerializedName("repeat") val repeatList: List<String>? = null,
    @SerializedName("reset") val resetList: List<String>? = null,
    @SerializedName("second") val secondList: List<String>? = null,
    @SerializedName("seconds") val secondsList: List<String>? = null,
    @SerializedName("service") val serviceList: List<String>? = null,
    @SerializedName("tts") val tts: LBVoiceTTS? = null,
    @SerializedName("variant") val variantList: List<String>? = null
)
