/*
 * Pairs a pin state and required title with an optional value, null by default.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model

import java.io.Serializable

data class PinUiModel(
    val state: ParkingPinUiDataState,
    val title: PinUiDataText,
    val value: PinUiDataText? = null
) : Serializable
