/*
 * Room stores a list of ScreenRoomEntity as one JSON text column through these converters, with
 * Gson doing both directions.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.converters

import androidx.room.TypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ScreenRoomEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

public class ScreenRoomEntityListTypeConverter {
    @TypeConverter
    public fun convertTo(value: String?): List<ScreenRoomEntity>? {
        value ?: return null
        // The TypeToken keeps the element type that erasure drops, so Gson builds ScreenRoomEntity
        // items, not maps.
        return Gson().fromJson<List<ScreenRoomEntity>>(
            value,
            object : TypeToken<List<ScreenRoomEntity>?>() {}.getType()
        )
    }

    @TypeConverter
    public fun convertFrom(list: List<ScreenRoomEntity>?): String? {
        // Null stays null both ways.
        list ?: return null
        return Gson().toJson(
            list,
            object : TypeToken<List<ScreenRoomEntity>?>() {}.getType()
        )
    }

}
