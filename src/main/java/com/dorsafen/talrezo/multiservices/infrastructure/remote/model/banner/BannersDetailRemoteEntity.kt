/*
 * Gson model grouping an optional balance block with optional prevention and marketing banner
 * lists; any missing key leaves its property null.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.banner

import com.google.gson.annotations.SerializedName

data class BannersDetailRemoteEntity(
    @SerializedName("balance") val balance: BalanceRemoteEntity?,
    @SerializedName("prevention") val prevention: List<PreventionRemoteEntity>?,
    @SerializedName("marketing") val marketing: List<MarketingRemoteEntity>?
)
