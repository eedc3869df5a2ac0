/*
 * Gson maps one entity's consumption summary into this data class: a required BigDecimal total
 * plus an optional description, primary-profile flag and per-service breakdown.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.consumption

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class SummaryRemoteEntity(
    @SerializedName("description")
    val description: String?,
    @SerializedName("entityTotal")
    val entityTotal: BigDecimal,
    @SerializedName("isPrimaryProfile")
    val isPrimaryProfile: Boolean?,
    @SerializedName("servicesSummary")
    val servicesSummary: List<ServiceSummaryRemoteEntity>?
)
