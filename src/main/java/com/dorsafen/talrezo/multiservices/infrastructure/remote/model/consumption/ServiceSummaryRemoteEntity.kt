/*
 * Gson maps one per-service-type entry of a consumption summary into this data class, with the
 * share and total as BigDecimal.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.consumption

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ServiceSummaryRemoteEntity(
    @SerializedName("serviceTypeId")
    val serviceTypeId: Int,
    @SerializedName("percentage")
    val percentage: BigDecimal,
    @SerializedName("serviceTotal")
    val serviceTotal: BigDecimal
)
