/*
 * Ties a property id to two required strings, one for accessible and one for not accessible.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

data class ThemeIconPropertyRoomEntity(
    val propertyId: String,
    val accessible: String,
    val notAccessible: String,
)
