/*
 * Reads two integer counts from a nullable header map; a null map, missing key or non-numeric
 * value such as "abc" gives 0.
 */
package com.dorsafen.talrezo.echargingsdk.domain.link

internal const val REMAINING_ITEMS = "Remaining-Items"
internal const val ITEMS_IN_PROFILE_ID = "Items-In-profileId"

fun Map<String, String>?.getRemainingItems(): Int =
    this?.get(REMAINING_ITEMS)?.toIntOrNull() ?: 0

fun Map<String, String>?.getItemsInProfileId(): Int =
    this?.get(ITEMS_IN_PROFILE_ID)?.toIntOrNull() ?: 0
