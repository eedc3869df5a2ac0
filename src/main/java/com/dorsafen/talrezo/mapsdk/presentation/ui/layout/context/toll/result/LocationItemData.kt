/*
 * Describes one location list entry by integer id, text and LocationItemType; isCurrentLocation
 * defaults false.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result

import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.LocationItemType

data class LocationItemData(
    val id: Int,
    val value: String,
    val type: LocationItemType,
    val isCurrentLocation: Boolean = false
)
