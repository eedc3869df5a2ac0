/*
 * Lets Room store a list of language entities in one text column: Gson turns the list into JSON on
 * write (convertFrom) and back into a list on read (convertTo).
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.converters

import androidx.room.TypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.language.LanguageRoomEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The list is saved as one JSON text column, and a null list is saved as null.
 */
public class LanguageRoomEntityListTypeConverter {
    @TypeConverter
    public fun convertTo(value: String?): List<LanguageRoomEntity>? {
        value ?: return null
        // The TypeToken keeps the element type, so Gson builds LanguageRoomEntity items rather
        // than generic maps.
        return Gson().fromJson<List<LanguageRoomEntity>>(
            value,
            object : TypeToken<List<LanguageRoomEntity>?>() {}.getType()
        )
    }

    @TypeConverter
    public fun convertFrom(list: List<LanguageRoomEntity>?): String? {
        list ?: return null
        return Gson().toJson(
            list,
            object : TypeToken<List<LanguageRoomEntity>?>() {}.getType()
        )
    }

}
