/*
 * Stores one parking pass as immutable values: owner profile, name, cost, status, pass type,
 * licence plate and location.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.database.model

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingLocationModel

/**
 * The begin and end times and vehicleName are nullable, and parkingLocation uses the domain
 * ParkingLocationModel type.
 */
data class PassTransactionEntity(
    val id: Long,
    val profileId: String,
    val name: String,
    val cost: Double,
    val beginDateTime: Long?,
    val endDateTime: Long?,
    val vehicleName: String?,
    val status: String,
    val parkingLocation: ParkingLocationModel,
    val passTypeId: Long,
    val licensePlate: String
)
