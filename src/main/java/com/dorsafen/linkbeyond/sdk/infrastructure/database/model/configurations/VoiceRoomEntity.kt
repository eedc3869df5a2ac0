/*
 * Holds one voice configuration as an immutable value: many nullable string lists, nested
 * Dialogflow credentials, and optional enum settings for type, NLU, prosody and TTS.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVoiceNlu
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVoiceProsody
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVoiceTTS
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBVoiceType

/**
 * Only id has a default; every other property must be passed explicitly, though each accepts null,
 * so callers can leave any list or setting absent. As a data class, equals, hashCode and copy
 * cover all these properties.
 */
data class VoiceRoomEntity(
    val id: String = FIXED_ID,
    val abortList: List<String>?,
    val activationList: List<String>?,
    val andList: List<String>?,
    val cardList: List<String>?,
    val dialogFlowCredentials: DialogFlowCredentialsRoomEntity?,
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
    val variantList: List<String>?,
) {
    companion object {
        /**
         * Default for id, so instances built without an explicit id all share this one key.
         */
        const val FIXED_ID = "FIXED_ID"
    }
}
