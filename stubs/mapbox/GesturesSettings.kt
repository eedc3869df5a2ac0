// Stand-in for the Mapbox gestures settings (com.mapbox.maps:android is not served): the defaults, with every
// gesture on.
package com.mapbox.maps.plugin.gestures.generated

class GesturesSettings private constructor() {
    class Builder {
        fun build() = GesturesSettings()
    }
}
