/*
 * Gson maps one consumption transaction from remote JSON into this data class, nesting vehicle,
 * payment, consumer and amount objects beside its service type, points, dates and locations.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.consumption

import com.google.gson.annotations.SerializedName
import java.util.Date

data class TransactionRemoteEntity(
    @SerializedName("description")
    val description: String,
    @SerializedName("serviceTypeId")
    val serviceTypeId: Int,
    @SerializedName("entryPoint")
    val entryPoint: String?,
    @SerializedName("exitPoint")
    val exitPoint: String?,
    @SerializedName("entryDate")
    val entryDate: Date?,
    @SerializedName("exitDate")
    val exitDate: Date,
    @SerializedName("entryLocation")
    val entryLocation: String?,
    @SerializedName("exitLocation")
    val exitLocation: String?,
    @SerializedName("vehicle")
    val vehicle: TransactionVehicleRemoteEntity?,
    @SerializedName("paymentInfo")
    val paymentInfo: PaymentInfoRemoteEntity?,
    @SerializedName("consumer")
    val consumer: ConsumerRemoteEntity,
    @SerializedName("amountDetails")
    val amountDetails: AmountDetailsRemoteEntity
)
