/*
 * Describes an on-street parking zone by name, id, location and whether passes exist.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model

import com.mapbox.geojson.Point
import java.io.Serializable

data class OnStreetParkingData(
    val zoneName: String,
    val onStreetId: String,
    val hasParkingPasses: Boolean = false,
    val coordinates: Point
): Serializable
