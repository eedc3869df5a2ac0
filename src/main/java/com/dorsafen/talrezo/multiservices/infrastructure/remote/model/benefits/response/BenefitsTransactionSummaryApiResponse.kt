/*
 * Gson target for one benefits transaction entry, used as the transactions field of
 * BenefitsBalanceApiResponse.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * title, description and serviceTypeId are non-null, while expense and its date string may be
 * absent.
 */
data class BenefitsTransactionSummaryApiResponse(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("serviceTypeId") val serviceTypeId: Int,
    @SerializedName("expense") val expense: BigDecimal?,
    @SerializedName("expenseDate") val expenseDate: String?
)
