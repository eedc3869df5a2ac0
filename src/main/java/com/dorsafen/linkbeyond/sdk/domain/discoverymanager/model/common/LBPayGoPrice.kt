/*
 * Currency with nullable BigDecimal minimum and maximum, which hold exact decimal amounts without
 * floating-point rounding.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import java.io.Serializable
import java.math.BigDecimal

data class LBPayGoPrice(
    val currency: String?,
    val max: BigDecimal?,
    val min: BigDecimal?
) : Serializable
