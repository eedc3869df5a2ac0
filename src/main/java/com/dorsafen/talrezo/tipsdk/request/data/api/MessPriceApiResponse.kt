package com.dorsafen.talrezo.tipsdk.request.data.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Price information
 *
 * @property id Price id
 * @property netAmount price with taxes removed
 * @property taxAmount price taxes
 * @property taxFactor tax percentage
 * @property quantity Quantity of service
 * @property amount total price
 * @property description A generic description
 * @property hasRequisition Flag determining whether the price has a requisition
 */
data class MessPriceApiResponse(
    @SerializedName("id") val id: String,
    @SerializedName("net") val netAmount: BigDecimal,
    @SerializedName("tax") val taxAmount: BigDecimal,
    @SerializedName("tax_factor") val taxFactor: Double,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("amount") val amount: BigDecimal,
    @SerializedName("description") val description: String,
    @SerializedName("has_requisition") val hasRequisition: Boolean,
) : Serializable
