/*
 * Gson target for a benefits summary reply: a required current balance, plus an expiring voucher
 * count and amount that may be missing.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class BenefitsSummaryApiResponse(
    @SerializedName("currentBalance") val currentBalance: BigDecimal,
    @SerializedName("expiringVouchersCount") val expiringVouchersCount: Int?,
    @SerializedName("expiringBalance") val expiringBalance: BigDecimal?,
)
