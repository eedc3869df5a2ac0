/*
 * Room type converter that keeps a list of ServiceAdhesionEntity in one JSON string column and
 * turns the text back into the list with the injected Gson.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.model.ServiceAdhesionEntity
import com.google.gson.Gson
import javax.inject.Inject

@ProvidedTypeConverter
class ServiceAdhesionTypeConverter @Inject constructor(
    private val gson: Gson,
) {
    /**
     * Null input returns null, so a missing list is stored as SQL NULL rather than JSON text.
     */
    @TypeConverter
    fun convertToJson(reference: List<ServiceAdhesionEntity>?): String? {
        return reference?.let {
            gson.toJson(it)
        }
    }

    @TypeConverter
    fun jsonToEntity(reference: String?): List<ServiceAdhesionEntity>? {
        return reference?.let {
            gson.fromJson(it, ServiceAdhesionEntityListType().type)
        }
    }
}
