/*
 * Gson target for a benefits balance reply, with amounts held as BigDecimal so decimal values keep
 * their exact digits.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * transactions holds one summary object rather than a list, and expiringBalanceDate stays an
 * unparsed string.
 */
data class BenefitsBalanceApiResponse(
    @SerializedName("currentBalance") val currentBalance: BigDecimal,
    @SerializedName("earnedBalance") val earnedBalance: BigDecimal,
    @SerializedName("expiringBalance") val expiringBalance: BigDecimal?,
    @SerializedName("expiringBalanceDate") val expiringBalanceDate: String?,
    @SerializedName("transactions") val transactions: BenefitsTransactionSummaryApiResponse?,
)
