/*
 * Converts parking rules in both directions between the network response and the domain model. The
 * authorized vehicle list goes to AuthorizedVehicleMapper in the matching direction.
 * vehicleAuthorizationType is text in the response and an enum in the model: reading uses valueOf
 * and writing uses name, so the two methods mirror each other.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.VehicleAuthorizationType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ParkingRulesModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ParkingRulesApiResponse

import javax.inject.Inject

class ParkingRulesMapper @Inject constructor(
    private val authorizedVehicleMapper: AuthorizedVehicleMapper
) {

    /**
     * A null authorizedVehicles stays null in either direction. Unknown vehicleAuthorizationType
     * text makes valueOf throw.
     */
    fun mapToParkingRulesModel(entity: ParkingRulesApiResponse) =
        ParkingRulesModel(
            paymentPass = entity.paymentPass,
            vehicleAuthorizationType = VehicleAuthorizationType.valueOf(entity.vehicleAuthorizationType),
            authorizedVehicles = entity.authorizedVehicles?.let {
                authorizedVehicleMapper.mapToAuthorizedVehicleModel(it)
            }
        )

    fun mapToParkingRulesApiResponse(entity: ParkingRulesModel) =
        ParkingRulesApiResponse(
            paymentPass = entity.paymentPass,
            vehicleAuthorizationType = entity.vehicleAuthorizationType.name,
            authorizedVehicles = entity.authorizedVehicles?.let {
                authorizedVehicleMapper.mapToAuthorizedVehicleApiResponse(it)
            }
        )

}
