/*
 * Holds vehicle theme settings with no table of its own; the theme entity stores these fields as
 * vehicle_-prefixed columns in its row.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

import androidx.room.ColumnInfo
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBDisplayPermission

data class ThemeVehicleRoomEntity(
    @ColumnInfo("display")
    val display: LBDisplayPermission?,
    @ColumnInfo("image_home_url")
    val imageHomeUrl: String?,
    @ColumnInfo("input")
    val input: Boolean?,
)
