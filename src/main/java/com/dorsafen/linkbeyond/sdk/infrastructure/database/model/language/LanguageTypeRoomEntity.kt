/*
 * Wraps one optional type name, which is null when none is given.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.language

data class LanguageTypeRoomEntity(
    val name: String? = null,
)
