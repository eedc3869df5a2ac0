/*
 * Holds nullable filter items and an option limit under a default fixed id.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

data class FilterRoomEntity(
    val id: String = FIXED_ID,
    val filterItemList: List<FilterItemRoomEntity>?,
    val maxOptions: Int?
){
    companion object{
        const val FIXED_ID = "FIXED_ID"
    }
}
