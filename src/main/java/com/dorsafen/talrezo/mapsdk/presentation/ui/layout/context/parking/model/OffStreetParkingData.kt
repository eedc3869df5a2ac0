/*
 * Identifies an off-street parking by its id; declared Serializable.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model

import java.io.Serializable

data class OffStreetParkingData(
    val offStreetId: String
): Serializable
