/*
 * Turns consumption and location models into JSON strings and back with the injected Gson
 * instance, so that nested objects can be stored as single text values. Both directions pass null
 * straight through as null.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.database.converter

import com.dorsafen.talrezo.linksdk.domain.model.model.ConsumptionModel
import com.dorsafen.talrezo.linksdk.domain.model.model.LocationModel
import com.google.gson.Gson

class TypeConverter(private val gson: Gson) {

    fun convertConsumptionModelToJson(reference: ConsumptionModel?): String? {
        return reference?.let {
            gson.toJson(it)
        }
    }

    fun jsonToConsumptionModelConverter(reference: String?): ConsumptionModel? {
        return reference?.let {
            // The target class must be passed explicitly because the JSON string carries no type
            // of its own.
            gson.fromJson(it, ConsumptionModel::class.java)
        }
    }

    fun convertLocationModelToJson(reference: LocationModel?): String? {
        return reference?.let {
            gson.toJson(it)
        }
    }

    fun jsonToLocationModelConverter(reference: String?): LocationModel? {
        return reference?.let {
            gson.fromJson(it, LocationModel::class.java)
        }
    }
}
