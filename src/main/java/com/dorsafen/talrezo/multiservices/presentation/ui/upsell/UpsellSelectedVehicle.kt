/*
 * Holds one vehicle's id, label, license plate and model for the upsell vehicle picker.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.upsell

data class UpsellSelectedVehicle(
    val id: String,
    val label: String,
    val licensePlate: String,
    val model: String
)
