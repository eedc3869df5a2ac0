/*
 * Lets Room keep a list of offline type entities in a single text column: convertFrom writes it as
 * JSON and convertTo parses it back, both through Gson.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.converters

import androidx.room.TypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.offlineoperator.OfflineTypeRoomEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The list is saved as one JSON text column, and a null list is saved as null.
 */
public class OfflineTypeRoomEntityListTypeConverter {
    @TypeConverter
    public fun convertTo(value: String?): List<OfflineTypeRoomEntity>? {
        value ?: return null
        // Without the TypeToken's element type, Gson would fill the list with generic maps instead
        // of OfflineTypeRoomEntity objects.
        return Gson().fromJson<List<OfflineTypeRoomEntity>>(
            value,
            object : TypeToken<List<OfflineTypeRoomEntity>?>() {}.getType()
        )
    }

    @TypeConverter
    public fun convertFrom(list: List<OfflineTypeRoomEntity>?): String? {
        list ?: return null
        return Gson().toJson(
            list,
            object : TypeToken<List<OfflineTypeRoomEntity>?>() {}.getType()
        )
    }

}
