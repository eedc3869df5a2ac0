/*
 * Holds primary and secondary font strings; either may be null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

data class FontRoomEntity(
    val primary: String?,
    val secondary: String?
)
