/*
 * BigDecimal comparisons built on compareTo, so scale is ignored: 2.0 and 2.00 count as equal
 * here, unlike with equals.
 */
package com.dorsafen.commons.core.kotlin.common

import java.math.BigDecimal

fun BigDecimal.isBiggerThan(bigDecimal: BigDecimal): Boolean {
    val valueCompared = compareTo(bigDecimal)

    // BigDecimal.compareTo returns only -1, 0 or 1, so testing for exactly 1 is enough.
    return valueCompared == 1
}

fun BigDecimal.isEqualOrBiggerThan(bigDecimal: BigDecimal): Boolean {
    return !this.isLowerThan(bigDecimal)
}

fun BigDecimal.isLowerThan(bigDecimal: BigDecimal): Boolean {
    val valueCompared = compareTo(bigDecimal)

    return valueCompared == -1
}

fun BigDecimal.isEqualOrLowerThan(bigDecimal: BigDecimal): Boolean {
    return !this.isBiggerThan(bigDecimal)
}

fun BigDecimal.isZero(): Boolean = compareTo(BigDecimal.ZERO) == 0

/**
 * A null receiver counts as zero.
 */
fun BigDecimal?.isNullOrZero(): Boolean = this == null || this.isZero()
