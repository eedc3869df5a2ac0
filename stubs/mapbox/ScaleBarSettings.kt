// Stand-in for the Mapbox scalebar ornament settings (com.mapbox.maps:android is not served): its margins, in pixels.
// The plain map surface shows no ornament.
package com.mapbox.maps.plugin.scalebar.generated

class ScaleBarSettings private constructor(val marginLeft: Float, val marginBottom: Float) {

    fun toBuilder() = Builder().setMarginLeft(marginLeft).setMarginBottom(marginBottom)

    class Builder {
        private var marginLeft = 0f
        private var marginBottom = 0f
        fun setMarginLeft(marginLeft: Float) = apply { this.marginLeft = marginLeft }
        fun setMarginBottom(marginBottom: Float) = apply { this.marginBottom = marginBottom }
        fun build() = ScaleBarSettings(marginLeft, marginBottom)
    }
}
