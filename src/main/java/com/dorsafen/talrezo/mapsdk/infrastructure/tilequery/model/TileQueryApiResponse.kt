/*
 * Gson shape of the tile-query response body: its type string and the list of GeoJSON features.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.tilequery.model

import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.Feature

data class TileQueryApiResponse(
    @SerializedName(value = "type") val type: String,
    @SerializedName(value = "features") val features: List<Feature>
)
