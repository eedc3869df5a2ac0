/*
 * Holds a voice configuration as an immutable value: nullable string lists alongside dialog-flow
 * credentials and enum settings for type, NLU, prosody and TTS. It adds no behavior beyond what a
 * data class generates, so null checks and fallbacks fall to the code that reads it.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVoiceNlu
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVoiceProsody
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVoiceTTS
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVoiceType
import java.io.Serializable

/**
 * Every parameter is nullable with no default, so each must be passed, even as null. Java
 * serialization succeeds only if the runtime list instances and credentials object are
 * serializable too; otherwise writing throws NotSerializableException.
 */
data class LBVoiceConfig(
    val abortList: List<String>?,
    val activationList: List<String>?,
    val andList: List<String>?,
    val cardList: List<String>?,
    val dialogFlowCredentials: LBDialogFlowCredentials?,
    val firstLocationList: List<String>?,
    val groupList: List<String>?,
    val hourList: List<String>?,
    val hoursList: List<String>?,
    val invalidList: List<String>?,
    val kmList: List<String>?,
    val kmsList: List<String>?,
    val lastLocationList: List<String>?,
    val listEmptyList: List<String>?,
    val listType: LBVoiceType?,
    val locationList: List<String>?,
    val metersList: List<String>?,
    val minuteList: List<String>?,
    val minutesList: List<String>?,
    val missingDataList: List<String>?,
    val nearList: List<String>?,
    val nlu: LBVoiceNlu?,
    val offerList: List<String>?,
    val processingList: List<String>?,
    val prosody: LBVoiceProsody?,
    val repeatList: List<String>?,
    val resetList: List<String>?,
    val secondList: List<String>?,
    val secondsList: List<String>?,
    val serviceList: List<String>?,
    val tts: LBVoiceTTS?,
    val variantList: List<String>?
): Serializable
