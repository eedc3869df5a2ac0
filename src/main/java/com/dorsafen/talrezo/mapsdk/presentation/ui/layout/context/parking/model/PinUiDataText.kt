/*
 * One pin label: text, semi-bold flag and ParkingPinTextType, all required.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking.model

import java.io.Serializable

data class PinUiDataText(
    val text: String,
    val semiBold: Boolean,
    val type: ParkingPinTextType
) : Serializable
