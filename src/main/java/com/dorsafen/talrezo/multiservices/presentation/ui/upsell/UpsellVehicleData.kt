/*
 * Drives the vehicle picker: which controls show, the chosen vehicle and the list to choose from.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.upsell

data class UpsellVehicleData(
    val showDropdown: Boolean,
    val showSearchBar: Boolean,
    val currentSelected: UpsellSelectedVehicle,
    val vehicles: List<UpsellSelectedVehicle>
)
