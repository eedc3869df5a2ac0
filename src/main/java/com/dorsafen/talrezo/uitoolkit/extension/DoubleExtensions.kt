/*
 * Rounds a Double to a given number of decimals through BigDecimal, half-up by default.
 */
package com.dorsafen.talrezo.uitoolkit.extension

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * BigDecimal(Double) keeps the exact binary value, so 0.15 (stored just below 0.15) rounds to 0.1.
 */
fun Double.scaleToDecimalAmount(
    decimals: Int = 1,
    roundingMode: RoundingMode = RoundingMode.HALF_UP,
): Double = BigDecimal(this).setScale(decimals, roundingMode).toDouble()
