/*
 * Serializable, immutable input for starting a parking session; every field is required and
 * non-null, including the coordinates object from the core SDK.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import java.io.Serializable

data class NewSessionModel(
    val onStreetParkId: Long,
    val address: String,
    val cost: Double,
    val coordinates: CoordinatesModel,
    val licensePlate: String,
    val duration: Long
): Serializable
