/*
 * Divides any Number by 1000 as a Double, e.g. 7400 becomes 7.4.
 */
package com.dorsafen.talrezo.echargingsdk.domain.extension

private const val KILOWATT_POWER_CONVERSION_VALUE = 1000.0

fun Number.toKilowatt() = this.toDouble() / KILOWATT_POWER_CONVERSION_VALUE
