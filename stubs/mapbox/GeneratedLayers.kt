// Stand-in for the Mapbox style layer types (com.mapbox.maps:android is not served): each keeps the paint and
// layout properties that the app sets on it.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer

/**
 * Each setter stores its value in the layer's property map under the style property name and
 * returns the layer, so calls chain.
 */
class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    fun iconImage(iconImage: Expression) = setProperty("icon-image", iconImage)
    fun textField(textField: Expression) = setProperty("text-field", textField)
    fun textSize(textSize: Double) = setProperty("text-size", textSize)
    fun textColor(textColor: Int) = setProperty("text-color", textColor)
    fun textIgnorePlacement(textIgnorePlacement: Boolean) = setProperty("text-ignore-placement", textIgnorePlacement)
    fun textAllowOverlap(textAllowOverlap: Boolean) = setProperty("text-allow-overlap", textAllowOverlap)
}

class CircleLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    fun circleColor(circleColor: Expression) = setProperty("circle-color", circleColor)
    fun circleRadius(circleRadius: Double) = setProperty("circle-radius", circleRadius)
    fun circleStrokeWidth(circleStrokeWidth: Double) = setProperty("circle-stroke-width", circleStrokeWidth)
    fun circleStrokeColor(circleStrokeColor: Expression) = setProperty("circle-stroke-color", circleStrokeColor)
}

class FillLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    fun fillColor(fillColor: Int) = setProperty("fill-color", fillColor)
}
