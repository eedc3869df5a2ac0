/*
 * Room type converter that turns a list of AvailableProfileModel into one JSON string column and
 * back through the injected Gson.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.google.gson.Gson
import javax.inject.Inject

@ProvidedTypeConverter
class AvailableProfileModelTypeConverter @Inject constructor(
    private val gson: Gson,
) {

    @TypeConverter
    fun convertECActivityStepToJson(reference: List<AvailableProfileModel>?): String? {
        return reference?.let {
            gson.toJson(it)
        }
    }

    /**
     * The TypeToken subclass keeps the element type, so Gson builds AvailableProfileModel objects
     * rather than generic maps; a null column yields null.
     */
    @TypeConverter
    fun jsonToECActivityStepConverter(reference: String?): List<AvailableProfileModel>? {
        return reference?.let {
            gson.fromJson(it, AvailableProfileModelListType().type)
        }
    }
}
