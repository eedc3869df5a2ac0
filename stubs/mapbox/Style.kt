// Stand-in for the Mapbox Maps SDK style (com.mapbox.maps:android is not served). Nothing is fetched from the
// style URI: the style keeps the sources, layers and images that the app adds, for the map's queries.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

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

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }
}
