/*
 * Describes the Room table that holds theme settings: each nested section is embedded with its own
 * column prefix, so the vehicle's display column becomes vehicle_display, while the whole currency
 * list sits in one column.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Theme")
data class ThemeRoomEntity(
    @PrimaryKey
    val id: String = FIXED_ID, // Unique ID for the theme
    @Embedded(prefix = "account_")
    val account: ThemeAccountRoomEntity?,
    @Embedded(prefix = "color_")
    val color: ThemeColorRoomEntity?,
    @ColumnInfo("currency_list")
    val currencyList: List<CurrencyRoomEntity>?,
    @Embedded(prefix = "font_")
    val font: FontRoomEntity?,
    @Embedded(prefix = "icons_")
    val icons: ThemeIconRoomEntity?,
    @ColumnInfo("skin")
    val skin: String?,
    @Embedded(prefix = "vehicle_")
    val vehicle: ThemeVehicleRoomEntity?,
) {
    companion object {
        /**
         * Shared default key, so every theme row built without an id targets the same row.
         */
        const val FIXED_ID= "FIXED_ID"
    }
}
