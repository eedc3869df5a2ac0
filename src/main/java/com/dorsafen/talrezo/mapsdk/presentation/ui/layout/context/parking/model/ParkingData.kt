/*
 * Holds on-street and off-street parking data; both default to null.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model

import java.io.Serializable

data class ParkingData(
    val onStreetParkingData: OnStreetParkingData? = null,
    val offStreetParkingData: OffStreetParkingData? = null
): Serializable
