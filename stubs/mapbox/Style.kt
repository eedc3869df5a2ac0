// Stand-in for the Mapbox Maps SDK style (com.mapbox.maps:android is not served). A style document at a web address
// brings its GeoJSON sources and fill layers; the style keeps them and the sources, layers and images that the app
// adds, for the map's queries.
package com.mapbox.maps

import android.graphics.Bitmap
import com.google.gson.JsonParser
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.FillLayer
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

class Style internal constructor(val styleURI: String, internal val map: MapboxMap) {

    internal val sources = LinkedHashMap<String, Source>()
    internal val layers = mutableListOf<Layer>()
    internal val images = mutableMapOf<String, Bitmap>()

    fun addImage(imageId: String, bitmap: Bitmap) {
        images[imageId] = bitmap
    }

    fun removeStyleSource(sourceId: String) {
        sources.remove(sourceId)
    }

    fun removeStyleLayer(layerId: String) {
        layers.removeAll { it.layerId == layerId }
    }

    /** The style document's GeoJSON sources, with their data, and its fill layers. */
    internal fun read(document: String) {
        val json = JsonParser.parseString(document).asJsonObject
        json.getAsJsonObject("sources").entrySet().filter { it.value.asJsonObject["type"].asString == "geojson" }.forEach {
            addSource(GeoJsonSource.Builder(it.key).featureCollection(FeatureCollection.fromJson(it.value.asJsonObject["data"].toString())).build())
        }
        json.getAsJsonArray("layers").map { it.asJsonObject }.filter { it["type"].asString == "fill" }.forEach {
            addLayer(FillLayer(it["id"].asString, it["source"].asString))
        }
    }

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}
