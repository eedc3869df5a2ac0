/*
 * Lets Room keep a list of CurrencyRoomEntity in one text column as a Gson JSON array, with null
 * mapped to null in both directions.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.database.converters

import androidx.room.TypeConverter
import com.dorsafen.linkbeyond.sdk.infrastructure.database.model.configurations.CurrencyRoomEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

public class CurrencyRoomEntityListTypeConverter {
    @TypeConverter
    public fun convertTo(value: String?): List<CurrencyRoomEntity>? {
        value ?: return null
        // The TypeToken carries the generic element type, which Gson would otherwise lose to
        // erasure and return untyped maps.
        return Gson().fromJson<List<CurrencyRoomEntity>>(
            value,
            object : TypeToken<List<CurrencyRoomEntity>?>() {}.getType()
        )
    }

    @TypeConverter
    public fun convertFrom(list: List<CurrencyRoomEntity>?): String? {
        list ?: return null
        return Gson().toJson(
            list,
            object : TypeToken<List<CurrencyRoomEntity>?>() {}.getType()
        )
    }

}
