/*
 * Carries parking zone display values; every field has a default, and Serializable allows Java
 * serialization.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model

import java.io.Serializable

data class ParkingUiData(
    val color: String? = null,
    val zoneName: String? = null,
    val onStreetId: String? = null,
    val isBillable: Boolean = false,
    val hasParkingPasses: Boolean = false
) : Serializable
