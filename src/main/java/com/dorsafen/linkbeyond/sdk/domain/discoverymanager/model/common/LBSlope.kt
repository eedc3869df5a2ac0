/*
 * Serializable value of three optional fields; BigDecimal keeps unit and max exact.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import java.io.Serializable
import java.math.BigDecimal

data class LBSlope(
    val unitValue: BigDecimal?,
    val maxValue: BigDecimal?,
    val numberOfTicks: Int?
) : Serializable
