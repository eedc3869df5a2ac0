// Stand-in for the Mapbox location puck (com.mapbox.maps:android is not served): the images that the plain
// surface would show at the device's position.
package com.mapbox.maps.plugin

import com.mapbox.maps.ImageHolder

sealed class LocationPuck

class LocationPuck2D(val bearingImage: ImageHolder? = null) : LocationPuck()
