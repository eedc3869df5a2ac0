/*
 * Room stores a list of strings as one JSON array column through these converters, and Gson reads
 * and writes it.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

public class StringListTypeConverter {
    @TypeConverter
    public fun convertTo(value: String?): List<String>? {
        value ?: return null
        return Gson().fromJson<List<String>>(
            value,
            object : TypeToken<List<String>?>() {}.getType()
        )
    }

    @TypeConverter
    public fun convertFrom(list: List<String>?): String? {
        // A null list is written as a null column, not as an empty array.
        list ?: return null
        return Gson().toJson(
            list,
            object : TypeToken<List<String>?>() {}.getType()
        )
    }

}
