/*
 * Lets Room store a list of FilterItemRoomEntity as one JSON text column through Gson, with null
 * kept as null in both directions.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.converters

import androidx.room.TypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.FilterItemRoomEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

public class FilterItemRoomEntityListTypeConverter {
    @TypeConverter
    public fun convertTo(value: String?): List<FilterItemRoomEntity>? {
        value ?: return null
        // Malformed JSON makes Gson throw rather than return null, so only a null column maps to a
        // null list.
        return Gson().fromJson<List<FilterItemRoomEntity>>(
            value,
            object : TypeToken<List<FilterItemRoomEntity>?>() {}.getType()
        )
    }

    @TypeConverter
    public fun convertFrom(list: List<FilterItemRoomEntity>?): String? {
        list ?: return null
        return Gson().toJson(
            list,
            object : TypeToken<List<FilterItemRoomEntity>?>() {}.getType()
        )
    }

}
