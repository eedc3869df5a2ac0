/*
 * Holds a tile query result as a type string and a list of GeoJSON features.
 */
package com.dorsafen.talrezo.mapsdk.domain.tilequery.model

import com.mapbox.geojson.Feature
import java.io.Serializable

data class TileQueryModel(
    val type: String,
    val features: List<Feature>
): Serializable
