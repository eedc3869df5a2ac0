/*
 * Room type converter that writes a LocationDetailsModel as a JSON string and rebuilds it with the
 * injected Gson, so any adapters registered on that Gson apply.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationDetailsModel
import com.google.gson.Gson
import javax.inject.Inject

@ProvidedTypeConverter
class LocationDetailsConverter @Inject constructor(
    private val gson: Gson,
) {
    @TypeConverter
    fun featureToJson(locationDetails: LocationDetailsModel?): String? {
        return locationDetails?.let {
            gson.toJson(it)
        }
    }

    /**
     * A null column returns null without calling Gson.
     */
    @TypeConverter
    fun jsonToFeature(locationDetails: String?): LocationDetailsModel? {
        return locationDetails?.let {
            gson.fromJson(it, LocationDetailsModel::class.java)
        }
    }
}
