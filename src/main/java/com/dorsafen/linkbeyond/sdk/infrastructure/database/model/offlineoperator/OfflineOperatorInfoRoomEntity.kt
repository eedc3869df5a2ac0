/*
 * Immutable snapshot in which every field except id is nullable and null by default.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.offlineoperator

data class OfflineOperatorInfoRoomEntity(
    val id: String = FIXED_ID,
    val kUser: String? = null,
    val operatorInfoOfflineList: List<OperatorInfoRoomEntity>? = null,
    val timestamp: Long? = null,
    val offlineTypeList: List<OfflineTypeRoomEntity>? = null
) {
    companion object {
        const val FIXED_ID = "FIXED_ID"
    }
}
