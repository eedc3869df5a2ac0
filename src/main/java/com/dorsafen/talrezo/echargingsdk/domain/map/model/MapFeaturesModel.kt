/*
 * Bundles a list of locations with a favorites-only flag into one Serializable value, the element
 * type of the map repository's features Flow.
 */
package com.dorsafen.talrezo.echargingsdk.domain.map.model

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import java.io.Serializable

data class MapFeaturesModel(
    val locations: List<LocationModel>,
    val onlyFavorites: Boolean
): Serializable
