/*
 * Groups four money amounts read by Gson from JSON (gross, net, balance earned and discount), each
 * held as BigDecimal so decimal values keep exact precision.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.consumption

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class AmountDetailsRemoteEntity(
    @SerializedName("grossValue")
    val grossValue: BigDecimal,
    @SerializedName("netValue")
    val netValue: BigDecimal,
    @SerializedName("balanceEarnedValue")
    val balanceEarnedValue: BigDecimal,
    @SerializedName("discountValue")
    val discountValue: BigDecimal
)
