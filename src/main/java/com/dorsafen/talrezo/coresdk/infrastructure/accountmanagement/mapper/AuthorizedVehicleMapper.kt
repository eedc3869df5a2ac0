/*
 * Converts authorized-vehicle lists in both directions between API responses and domain models,
 * copying the foreign flag and licence plate of each vehicle.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AuthorizedVehicleModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.AuthorizedVehicleApiResponse

import javax.inject.Inject

class AuthorizedVehicleMapper @Inject constructor() {

    /**
     * The output keeps the size and order of the input, and an empty list gives an empty list.
     */
    fun mapToAuthorizedVehicleModel(
        entity: List<AuthorizedVehicleApiResponse>
    ): List<AuthorizedVehicleModel> = entity.map {
        with(it) {
            AuthorizedVehicleModel(
                isForeign = isForeign,
                licensePlate = licensePlate
            )
        }
    }

    /**
     * Works in the reverse direction, building response objects from models with the same two
     * fields.
     */
    fun mapToAuthorizedVehicleApiResponse(
        entity: List<AuthorizedVehicleModel>
    ): List<AuthorizedVehicleApiResponse> = entity.map {
        with(it) {
            AuthorizedVehicleApiResponse(
                isForeign = isForeign,
                licensePlate = licensePlate
            )
        }
    }

}
