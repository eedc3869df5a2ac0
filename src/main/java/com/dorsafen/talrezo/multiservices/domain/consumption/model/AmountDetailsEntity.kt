/*
 * Holds the money figures of a consumption as BigDecimal, keeping exact decimal values.
 */
package com.dorsafen.talrezo.multiservices.domain.consumption.model

import java.io.Serializable
import java.math.BigDecimal

data class AmountDetailsEntity(
    val grossValue: BigDecimal,
    val netValue: BigDecimal,
    val balanceEarnedValue: BigDecimal,
    val discountValue: BigDecimal
): Serializable
