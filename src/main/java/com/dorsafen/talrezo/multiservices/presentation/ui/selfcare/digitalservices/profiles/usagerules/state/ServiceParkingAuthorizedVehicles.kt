/*
 * Groups license plate strings with a display flag and a count.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state

data class ServiceParkingAuthorizedVehicles(
    val reachedMaxDisplay: Boolean,
    val licensePlates: List<String>,
    val remainingLicensePlates: Int
)
