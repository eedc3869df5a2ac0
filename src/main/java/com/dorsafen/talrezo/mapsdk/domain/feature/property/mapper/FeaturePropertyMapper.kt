/*
 * Turns a Mapbox GeoJSON feature's properties into a FeaturePropertyModel by round-tripping them
 * through Gson.
 */
package com.dorsafen.talrezo.mapsdk.domain.feature.property.mapper

import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.FeaturePropertyModel
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.mapbox.geojson.Feature
import javax.inject.Inject

class FeaturePropertyMapper @Inject constructor(private val gson: Gson) {

    fun mapPropertiesToModel(feature: Feature): FeaturePropertyModel {
        val propertiesJsonElement: JsonElement? = feature.properties()
        // Serialising then parsing makes Gson match JSON keys to property names; absent keys leave
        // that field null.
        val propertiesJson = gson.toJson(propertiesJsonElement)
        return gson.fromJson(propertiesJson, object : TypeToken<FeaturePropertyModel>() {}.type)
    }
}
