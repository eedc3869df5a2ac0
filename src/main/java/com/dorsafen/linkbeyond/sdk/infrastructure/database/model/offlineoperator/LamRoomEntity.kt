/*
 * Immutable pair of two required, non-null strings with no defaults.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.offlineoperator

data class LamRoomEntity(
    val kOffline0: String,
    val kOffline1: String
)
