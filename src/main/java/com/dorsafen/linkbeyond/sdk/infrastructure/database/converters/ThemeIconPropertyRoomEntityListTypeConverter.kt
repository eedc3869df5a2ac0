/*
 * Lets Room store a list of theme icon property entities in one text column: convertFrom writes it
 * as JSON and convertTo reads it back, both through Gson.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.converters

import androidx.room.TypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.ThemeIconPropertyRoomEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The list is saved as one JSON text column, and a null list is saved as null.
 */
public class ThemeIconPropertyRoomEntityListTypeConverter {
    @TypeConverter
    public fun convertTo(value: String?): List<ThemeIconPropertyRoomEntity>? {
        value ?: return null
        // The TypeToken gives Gson the element type; with a bare List, Gson would return generic
        // maps, not ThemeIconPropertyRoomEntity objects.
        return Gson().fromJson<List<ThemeIconPropertyRoomEntity>>(
            value,
            object : TypeToken<List<ThemeIconPropertyRoomEntity>?>() {}.getType()
        )
    }

    @TypeConverter
    public fun convertFrom(list: List<ThemeIconPropertyRoomEntity>?): String? {
        list ?: return null
        return Gson().toJson(
            list,
            object : TypeToken<List<ThemeIconPropertyRoomEntity>?>() {}.getType()
        )
    }

}
