/*
 * Parses the Remaining-Items header to an Int; a null map, missing key or non-numeric value gives
 * 0.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.link

import kotlin.text.toIntOrNull

const val REMAINING_ITEMS = "Remaining-Items"

fun Map<String, String>?.getRemainingItems(): Int =
    this?.get(REMAINING_ITEMS)?.toIntOrNull() ?: 0
