/*
 * Immutable pair of optional command strings, both defaulting to null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.offlineoperator

data class CommandRoomEntity(
    val commandZero: String? = null,
    val commandOne: String? = null
)
