/*
 * Gson-mapped route calculation result: total time, distance and toll price, start and end
 * coordinates, and the route geometry as a GeoJSON string.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.routecalculator.response

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.geo.Coordinates
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle any of them being absent.
 */
data class RouteCalculatorApiResponse(
    @SerializedName("totalTime")
    val totalTime: Long?,
    @SerializedName("totalDistance")
    val totalDistance: Long?,
    @SerializedName("totalTollPrice")
    val totalTollPrice: Double?,
    @SerializedName("startPoint")
    val startPoint: Coordinates?,
    @SerializedName("endPoint")
    val endPoint: Coordinates?,
    @SerializedName("routeGeoJson")
    val routeGeoJson: String?
)
