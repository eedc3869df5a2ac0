/*
 * Pin details kept so that a pin click can be replayed after the account check.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state

import com.mapbox.geojson.Point

data class MapPinData(
    val onStreetParkId: Long,
    val coordinates: Point,
    val hasPassesAvailable: Boolean,
    val zoneName: String
)
