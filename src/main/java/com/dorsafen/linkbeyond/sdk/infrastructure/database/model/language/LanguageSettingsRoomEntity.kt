/*
 * Holds one title-and-description setting each for label, content and voice, and none of them may
 * be null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.language

data class LanguageSettingsRoomEntity(
    val labelSetting: LanguageLabelSettingRoomEntity,

    val contentSetting: LanguageLabelSettingRoomEntity,

    val voiceSetting: LanguageLabelSettingRoomEntity
)
