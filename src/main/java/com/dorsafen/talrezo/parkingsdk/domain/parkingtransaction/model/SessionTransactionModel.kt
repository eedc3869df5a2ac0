/*
 * Serializable value for a parking session: plate, address, duration, cost, status, extension flag
 * and location, with the begin date, end date and vehicle name allowed to be null.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model

import java.io.Serializable
import java.util.Date

public data class SessionTransactionModel(
    val id: Long,
    val profileId: String,
    val licensePlate: String,
    val vehicleName: String?,
    val address: String,
    val duration: Long,
    val cost: Double,
    val status: String,
    val canBeExtended: Boolean,
    val beginDateTime: Date?,
    val endDateTime: Date?,
    val parkingLocation: ParkingLocationModel
) : Serializable
