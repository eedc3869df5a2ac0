/*
 * Makes a symbol layer's icons draw without collision checks, shifted 30 pixels up, but sets no
 * icon image itself.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.map

import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl

private object RouteSymbolLayerConfig : (SymbolLayerDsl) -> Unit {

    override fun invoke(symbolLayer: SymbolLayerDsl) {
        symbolLayer.apply { iconAllowOverlap(true)
            iconIgnorePlacement(true)
            iconOffset(listOf(0.0, -30.0))
        }
    }
}
