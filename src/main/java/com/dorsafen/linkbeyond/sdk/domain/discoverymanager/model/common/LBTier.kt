/*
 * Serializable value pairing a BigDecimal parameter and value with a tick count.
 */
package com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common

import java.io.Serializable
import java.math.BigDecimal

data class LBTier(
    val parameter: BigDecimal,
    val value: BigDecimal,
    val numberOfTicks: Int
) : Serializable
