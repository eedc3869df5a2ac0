/*
 * Lets Room store a list of KeyValueRoomEntity as one JSON text column through Gson; a null list
 * and a null column map to each other.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.converters

import androidx.room.TypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.KeyValueRoomEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

public class KeyValueRoomEntityListTypeConverter {
    @TypeConverter
    public fun convertTo(value: String?): List<KeyValueRoomEntity>? {
        value ?: return null
        return Gson().fromJson<List<KeyValueRoomEntity>>(
            value,
            object : TypeToken<List<KeyValueRoomEntity>?>() {}.getType()
        )
    }

    @TypeConverter
    public fun convertFrom(list: List<KeyValueRoomEntity>?): String? {
        list ?: return null
        // Serialising with the same declared list type keeps the JSON shape matching what
        // convertTo parses back.
        return Gson().toJson(
            list,
            object : TypeToken<List<KeyValueRoomEntity>?>() {}.getType()
        )
    }

}
