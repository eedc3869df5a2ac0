@file:JvmName("UpsellUiStateKt")

package com.dorsafen.talrezo.multiservices.presentation.ui.upsell

// Expects the state to be Data; replaces the selected vehicle if vehicle data is present
fun UpsellUiState.setCurrentVehicle(vehicle: UpsellSelectedVehicle): UpsellUiState {
    val data = this as UpsellUiState.Data
    // With null vehicles, the given vehicle is dropped and the state is returned unchanged.
    return data.copy(vehicles = data.vehicles?.copy(currentSelected = vehicle))
}

/**
 * Throws ClassCastException on any state other than Data.
 */
val UpsellUiState.selectedVehicle: UpsellSelectedVehicle?
    get() {
        return (this as UpsellUiState.Data).vehicles?.currentSelected
    }
