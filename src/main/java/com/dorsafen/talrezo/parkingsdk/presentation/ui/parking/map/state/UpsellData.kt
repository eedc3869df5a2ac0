/*
 * Holds an upsell check flag, a map action defaulting to NONE, and an optional pin.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state

data class UpsellData(
    val shouldCheck: Boolean = false,
    val mapAction: MapAction = MapAction.NONE,
    val pinData: MapPinData? = null,
)
