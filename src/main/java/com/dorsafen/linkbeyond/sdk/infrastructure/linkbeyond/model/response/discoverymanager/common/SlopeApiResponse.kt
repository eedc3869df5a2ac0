/*
 * Gson model of a slope: a unit value and a maximum as exact BigDecimal values, plus a tick count
 * read from the key nTicks.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor.
 */
data class SlopeApiResponse(
    @SerializedName("unitValue")
    val unitValue: BigDecimal? = null,
    @SerializedName("maxValue")
    val maxValue: BigDecimal? = null,
    @SerializedName("nTicks")
    val numberOfTicks: Int? = null
)
