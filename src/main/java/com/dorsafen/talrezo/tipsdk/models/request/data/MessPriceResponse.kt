/*
 * Serializable price line with net, tax and total amounts as BigDecimal, a Double tax factor,
 * quantity, description and requisition flag.
 */
package com.dorsafen.talrezo.tipsdk.models.request.data

import java.io.Serializable
import java.math.BigDecimal

data class MessPriceResponse(
    val id: String,

    val netAmount: BigDecimal,

    val taxAmount: BigDecimal,

    val taxFactor: Double,

    val quantity: Int,

    val amount: BigDecimal,

    val description: String,

    val hasRequisition: Boolean,
) : Serializable
