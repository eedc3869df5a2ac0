/*
 * Serializable license plate paired with a nullable flag for foreign vehicles.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import java.io.Serializable

data class AuthorizedVehicleModel(
    val isForeign: Boolean?,
    val licensePlate: String
) : Serializable
