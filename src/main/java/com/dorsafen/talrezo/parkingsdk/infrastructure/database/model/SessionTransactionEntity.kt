/*
 * Stores one parking session as immutable values, including cost, duration, status and whether it
 * can be extended.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.database.model

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingLocationModel

/**
 * Only vehicleName and the begin and end times are nullable; status is a plain string, and the
 * location uses the domain ParkingLocationModel.
 */
data class SessionTransactionEntity(
    val id: Long,
    val profileId: String,
    val licensePlate: String,
    val vehicleName: String?,
    val address: String,
    val duration: Long,
    val cost: Double,
    val status: String,
    val canBeExtended: Boolean,
    val beginDateTime: Long?,
    val endDateTime: Long?,
    val parkingLocation: ParkingLocationModel
)
