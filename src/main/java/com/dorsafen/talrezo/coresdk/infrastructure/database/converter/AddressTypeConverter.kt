/*
 * Room type converter that saves an AddressModel column as a JSON string and rebuilds it, using
 * the injected Gson for both directions.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.AddressModel
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Marked as provided, so Room uses the instance handed to the database builder instead of creating
 * its own.
 */
@ProvidedTypeConverter
class AddressTypeConverter @Inject constructor(
    private val gson: Gson,
) {
    @TypeConverter
    fun featureToJson(address: AddressModel?): String? {
        return address?.let {
            gson.toJson(it)
        }
    }

    @TypeConverter
    fun jsonToFeature(address: String?): AddressModel? {
        return address?.let {
            gson.fromJson(it, AddressModel::class.java)
        }
    }
}
