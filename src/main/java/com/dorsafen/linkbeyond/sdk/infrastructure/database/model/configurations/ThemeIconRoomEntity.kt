/*
 * Holds nullable clock, assistance, contacts and definitions URLs plus a nullable list of
 * ThemeIconPropertyRoomEntity items.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

data class ThemeIconRoomEntity(
    val clockUrl: String?,

    val assistanceUrl: String?,

    val contactsUrl: String?,

    val definitionsUrl: String?,

    val propertyList: List<ThemeIconPropertyRoomEntity>?,
)
