/*
 * Gson model for the balance block of a banner response; each amount is a nullable BigDecimal,
 * left null when its key is absent.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.banner

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class BalanceRemoteEntity(
    @SerializedName("cashback") val cashback: BigDecimal?,
    @SerializedName("monthlyConsumption") val monthlyConsumption: BigDecimal?,
    @SerializedName("expiryCashback") val expiryCashback: BigDecimal?
)
