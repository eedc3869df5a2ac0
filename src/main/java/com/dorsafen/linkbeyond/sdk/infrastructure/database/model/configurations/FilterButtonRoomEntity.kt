/*
 * Holds a filter button's optional gui flag and icon URL.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

data class FilterButtonRoomEntity(
    val gui: Boolean?,
    val iconUrl: String?,
)
