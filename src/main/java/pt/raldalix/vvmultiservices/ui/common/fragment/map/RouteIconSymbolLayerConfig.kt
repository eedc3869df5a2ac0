/*
 * Styles a Mapbox symbol layer to draw the ICON_ID image at each point, shown without collision
 * checks and shifted 30 pixels upward.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.map

import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl

private object RouteIconSymbolLayerConfig : (SymbolLayerDsl) -> Unit {

    override fun invoke(symbolLayer: SymbolLayerDsl) {
        symbolLayer.apply {
            iconImage("ICON_ID")
            iconAllowOverlap(true)
            iconIgnorePlacement(true)
            iconOffset(listOf(0.0, -30.0))
        }
    }
}
