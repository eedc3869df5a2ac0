/*
 * Holds a nullable version, a numeric date and a key-value list, keyed by FIXED_ID by default.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

data class LabelRoomEntity(
    val id: String = FIXED_ID,
    val version: String?,
    val date: Long?,
    val keyValueList: List<KeyValueRoomEntity>?
){
    companion object{
        const val FIXED_ID = "FIXED_ID"
    }
}
