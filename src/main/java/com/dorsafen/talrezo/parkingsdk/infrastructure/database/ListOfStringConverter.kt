/*
 * Lets Room store a List<String> column as Gson JSON text and read it back.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.database

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@ProvidedTypeConverter
class ListOfStringConverter(private val gson: Gson) {
    @TypeConverter
    fun fromString(value: String?): List<String>? {
        // The anonymous TypeToken subclass keeps the List<String> type argument that erasure would
        // otherwise lose.
        val listType = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromListOfLong(list: List<String>?): String? {
        // A null list is written as the JSON text null, which fromString reads back as null.
        return gson.toJson(list)
    }
}
