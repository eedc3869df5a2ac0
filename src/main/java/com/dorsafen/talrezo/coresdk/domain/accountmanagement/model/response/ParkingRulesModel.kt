/*
 * Parking rules holding a payment-pass flag, the vehicle authorization type and a nullable list of
 * authorized vehicles.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.VehicleAuthorizationType
import java.io.Serializable

data class ParkingRulesModel(
    val paymentPass: Boolean,
    val vehicleAuthorizationType: VehicleAuthorizationType,
    val authorizedVehicles: List<AuthorizedVehicleModel>?
) : Serializable
