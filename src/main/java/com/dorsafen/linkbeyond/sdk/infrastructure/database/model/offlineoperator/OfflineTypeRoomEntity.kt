/*
 * Immutable pair of optional strings, code and typeId, both null by default.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.offlineoperator

data class OfflineTypeRoomEntity(
    val code: String? = null,
    val typeId: String? = null
)
