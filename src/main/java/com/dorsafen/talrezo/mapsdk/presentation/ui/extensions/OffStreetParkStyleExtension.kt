/*
 * Reads and writes the visibility of two off-street parking layers with fixed ids. When a layer is
 * missing, its getter reports NONE and its setter does nothing. setOffStreetParkLayersVisibility
 * applies one value to both layers.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.extensions

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

private const val OFF_STREET_PARK_LAYER_SMALL = "OffStreetParkingTypeId1a"

var Style.offStreetParkLayerSmallVisibility: Visibility
    get() = getLayer(OFF_STREET_PARK_LAYER_SMALL)?.visibility ?: Visibility.NONE
    set(value) {
        getLayer(OFF_STREET_PARK_LAYER_SMALL)?.visibility(value)
    }

private const val OFF_STREET_PARK_LAYER_BIG = "OffStreetParkingTypeId1b"

var Style.offStreetParkLayerBigVisibility: Visibility
    get() = getLayer(OFF_STREET_PARK_LAYER_BIG)?.visibility ?: Visibility.NONE
    set(value) {
        getLayer(OFF_STREET_PARK_LAYER_BIG)?.visibility(value)
    }

fun Style.setOffStreetParkLayersVisibility(visibility: Visibility) {
    offStreetParkLayerSmallVisibility = visibility
    offStreetParkLayerBigVisibility = visibility
}
