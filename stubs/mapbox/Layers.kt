// Stand-in for the Mapbox style layers (com.mapbox.maps:android is not served): a layer keeps its source, zoom
// range, visibility, filter and the properties that the app sets; the style holds them in drawing order.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

abstract class Layer(val layerId: String, val sourceId: String) {

    internal val properties = mutableMapOf<String, Any>()

    var visibility: Visibility? = null
        private set
    internal var minZoom = 0.0
    internal var maxZoom = 24.0

    fun visibility(visibility: Visibility): Layer = apply { this.visibility = visibility }
    fun minZoom(minZoom: Long): Layer = apply { this.minZoom = minZoom.toDouble() }
    fun maxZoom(maxZoom: Long): Layer = apply { this.maxZoom = maxZoom.toDouble() }
    fun filter(filter: Expression): Layer = setProperty("filter", filter)

    protected fun <T : Layer> T.setProperty(name: String, value: Any): T = apply { properties[name] = value }
}

fun Style.addLayer(layer: Layer) {
    layers.add(layer)
}

fun Style.getLayer(layerId: String): Layer? = layers.find { it.layerId == layerId }
