/*
 * Data holder for one filter item; its button and both string lists may be null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

data class FilterItemRoomEntity(
    val id: String,
    val name: String,
    val voiceName: String,
    val filterButton: FilterButtonRoomEntity?,
    val propertyList: List<String>?,
    val typeList: List<String>?
)
