// Stand-in for the Mapbox GeoJSON source (com.mapbox.maps:android is not served): it keeps its features, which
// the map's queries read, and its clustering options. Features are not clustered.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource private constructor(builder: Builder) : Source(builder.sourceId) {

    internal var features: List<Feature> = builder.features
        private set

    fun featureCollection(value: FeatureCollection): GeoJsonSource = apply {
        features = value.features().orEmpty()
        style?.map?.sourceDataChanged(sourceId)
    }

    class Builder(val sourceId: String) {
        internal var features = emptyList<Feature>()
        internal var cluster = false
        internal var clusterMaxZoom = 14L
        internal var clusterRadius = 50L

        fun featureCollection(value: FeatureCollection) = apply { features = value.features().orEmpty() }
        fun cluster(value: Boolean) = apply { cluster = value }
        fun clusterMaxZoom(value: Long) = apply { clusterMaxZoom = value }
        fun clusterRadius(value: Long) = apply { clusterRadius = value }
        fun build() = GeoJsonSource(this)
    }
}
