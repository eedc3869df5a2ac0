/*
 * Groups three nullable ColorRoomEntity values for the primary, secondary and disabled colors.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

data class ThemeColorRoomEntity(
    val primaryColor: ColorRoomEntity?,

    val secondaryColor: ColorRoomEntity?,

    val disableColor: ColorRoomEntity?
)
