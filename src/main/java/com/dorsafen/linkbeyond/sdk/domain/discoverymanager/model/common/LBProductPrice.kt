/*
 * Serializable min–max price bounds without a currency; either bound may be null.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import java.io.Serializable
import java.math.BigDecimal

data class LBProductPrice(
    val min: BigDecimal?,
    val max: BigDecimal?,
) : Serializable
