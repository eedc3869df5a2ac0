/*
 * Holds a route calculation result as a Serializable data class; every field is nullable, so any
 * value may be absent.
 */
package com.dorsafen.talrezo.multiservices.domain.routecalculator.model

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.geo.Coordinates

import java.io.Serializable

data class RouteCalculatorModel(
    val totalTime: Long?,
    val totalDistance: Long?,
    val totalTollPrice: Double?,
    val startPoint: Coordinates?,
    val endPoint: Coordinates?,
    val routeGeoJson: String?
) : Serializable
