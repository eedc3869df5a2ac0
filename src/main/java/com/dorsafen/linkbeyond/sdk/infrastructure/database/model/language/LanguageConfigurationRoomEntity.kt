/*
 * Groups the label, content and voice language lists into one record.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.language

data class LanguageConfigurationRoomEntity(
    val id: String = FIXED_ID,

    val labelLanguageList: List<LanguageRoomEntity>,

    val contentLanguageList: List<LanguageRoomEntity>,

    val voiceLanguageList: List<LanguageRoomEntity>,
){
    companion object {
        /**
         * Default id, so every instance built without an explicit id shares this same value.
         */
        const val FIXED_ID = "FIXED_ID"
    }
}
