/*
 * Holds a main and a contrast colour, each a nullable Long.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

data class ColorRoomEntity(
    val main: Long?,
    val contrast: Long?
)
