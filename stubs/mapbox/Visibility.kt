// Stand-in for the Mapbox layer visibility property (com.mapbox.maps:android is not served).
package com.mapbox.maps.extension.style.layers.properties.generated

enum class Visibility {
    VISIBLE,
    NONE
}
