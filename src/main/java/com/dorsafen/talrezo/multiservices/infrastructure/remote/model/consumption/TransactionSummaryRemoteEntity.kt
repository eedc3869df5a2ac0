/*
 * Holds one transaction summary as Gson reads it from JSON, with a nested consumer object and a
 * net value kept as BigDecimal.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.consumption

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import java.util.Date

/**
 * The JSON key netValue is read into cost; entry point, exit point and entry date may be null,
 * while exit date may not.
 */
data class TransactionSummaryRemoteEntity(
    @SerializedName("identifier")
    val identifier: Long,
    @SerializedName("description")
    val description: String,
    @SerializedName("entryPoint")
    val entryPoint: String?,
    @SerializedName("exitPoint")
    val exitPoint: String?,
    @SerializedName("serviceTypeId")
    val serviceTypeId: Int,
    @SerializedName("netValue")
    val cost: BigDecimal,
    @SerializedName("hasDiscounts")
    val hasDiscounts: Boolean,
    @SerializedName("entryDate")
    val entryDate: Date?,
    @SerializedName("exitDate")
    val exitDate: Date,
    @SerializedName("status")
    val status: String,
    @SerializedName("consumer")
    val consumer: ConsumerRemoteEntity
)
