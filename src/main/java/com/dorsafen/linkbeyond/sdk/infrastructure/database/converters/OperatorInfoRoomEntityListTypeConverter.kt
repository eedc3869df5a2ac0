/*
 * Lets Room keep a list of operator info entities in one text column: convertFrom turns the list
 * into Gson JSON and convertTo parses that text back.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.converters

import androidx.room.TypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.offlineoperator.OperatorInfoRoomEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The list is saved as one JSON text column, and a null list is saved as null.
 */
public class OperatorInfoRoomEntityListTypeConverter {
    @TypeConverter
    public fun convertTo(value: String?): List<OperatorInfoRoomEntity>? {
        value ?: return null
        // The TypeToken passes the full generic type, so each JSON object becomes an
        // OperatorInfoRoomEntity, not a generic map.
        return Gson().fromJson<List<OperatorInfoRoomEntity>>(
            value,
            object : TypeToken<List<OperatorInfoRoomEntity>?>() {}.getType()
        )
    }

    @TypeConverter
    public fun convertFrom(list: List<OperatorInfoRoomEntity>?): String? {
        list ?: return null
        return Gson().toJson(
            list,
            object : TypeToken<List<OperatorInfoRoomEntity>?>() {}.getType()
        )
    }

}
