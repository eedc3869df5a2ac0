/*
 * Pairs a title with a description for one kind of language setting.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.language

data class LanguageLabelSettingRoomEntity(
    val title: String,

    val description: String
)
