/*
 * One language, named by name and code; its type list and settings default to null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.language

data class LanguageRoomEntity(
    val name: String,

    val code: String,

    val typeList: List<LanguageTypeRoomEntity>? = null,

    val settings: LanguageSettingsRoomEntity? = null,
)
