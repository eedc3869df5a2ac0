/*
 * Bundles a passes flag with the authorized vehicles data for parking.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.usagerules.state

data class ServiceParkingRules(
    val hasPasses: Boolean,
    val authorizedVehicles: ServiceParkingAuthorizedVehicles
)
