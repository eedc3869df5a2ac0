/*
 * Room type converter that saves a GeoJSON Feature as JSON text with the injected Gson and parses
 * it back; null passes through as null both ways.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.converter

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.mapbox.geojson.Feature
import javax.inject.Inject

@ProvidedTypeConverter
class FeatureConverter @Inject constructor(
    private val gson: Gson,
) {
    @TypeConverter
    fun featureToJson(feature: Feature?): String? {
        return feature?.let {
            gson.toJson(it)
        }
    }

    @TypeConverter
    fun jsonToFeature(feature: String?): Feature? {
        return feature?.let {
            gson.fromJson(it, Feature::class.java)
        }
    }
}
