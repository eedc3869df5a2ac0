/*
 * Serializable value for a pass: cost, status, plate, location and pass type id, with the begin
 * date, end date and vehicle name allowed to be null.
 */
package com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model

import java.io.Serializable
import java.util.Date

public data class PassTransactionModel(
    val id: Long,
    val profileId: String,
    val name: String,
    val cost: Double,
    val beginDateTime: Date?,
    val endDateTime: Date?,
    val vehicleName: String?,
    val status: String,
    val parkingLocation: ParkingLocationModel,
    val passTypeId: Long,
    val licensePlate: String,
) : Serializable
