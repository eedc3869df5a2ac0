/*
 * Gson-serialized body for a route calculation call, pairing a numeric vehicle class with the list
 * of waypoint coordinates.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.routecalculator.request

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.geo.Coordinates
import com.google.gson.annotations.SerializedName

data class RouteCalculatorApiRequest(
    @SerializedName("vehicleClass")
    val vehicleClass: Long,
    @SerializedName("waypoints")
    val waypoints: List<Coordinates>
)
