/*
 * Turns screen actions into new states. Each function casts the state to Data and returns a copy
 * with changed newFilters and flags, leaving originalFilters untouched. Calling any of them on
 * Initializing or Success throws ClassCastException.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter.electric

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.ElectricChargerOutletType
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterElectricAdditionalDataModel

internal fun MapFilterElectricConfigurationUiState.updatePowerValues(
    powerMin: Double,
    powerMax: Double
): MapFilterElectricConfigurationUiState {
    with(this as MapFilterElectricConfigurationUiState.Data) {

        // A bound at the slider's end is stored as null, meaning no limit. For example, with steps
        // 0 to 350, choosing 0 to 150 stores min null and max 150. chargingPowerOptions must not
        // be empty, since first() and last() throw on an empty list.
        val min = if(powerMin != chargingPowerOptions.first().value) powerMin else null
        val max = if(powerMax != chargingPowerOptions.last().value) powerMax else null

        return copy(
            newFilters = newFilters.copy(
                powerMin = min,
                powerMax = max
            ),
            powerFilterChanged = !(powerMin == chargingPowerOptions.first().value &&
                powerMax == chargingPowerOptions.last().value)
        )
    }
}

internal fun MapFilterElectricConfigurationUiState.updateSockets(
    socket: ElectricChargerOutletType
): MapFilterElectricConfigurationUiState {
    with(this as MapFilterElectricConfigurationUiState.Data) {
        // orEmpty lets a null selection start as an empty list. The toggle then adds the socket if
        // it is absent and removes it if present.
        val selectedSockets = newFilters.selectedOutletTypes.orEmpty().toMutableList()
        if (selectedSockets.contains(socket)) {
            selectedSockets.remove(socket)
        } else {
            selectedSockets.add(socket)
        }

        // An empty list is stored as null. The flag only tracks whether any socket is still
        // selected and does not compare against originalFilters.
        return copy(
            newFilters = newFilters.copy(selectedOutletTypes = selectedSockets.ifEmpty { null }),
            socketFilterChanged = selectedSockets.isNotEmpty()
        )
    }
}

/**
 * Resets newFilters to no limits and no sockets and clears both flags, while originalFilters and
 * chargingPowerOptions keep their values.
 */
internal fun MapFilterElectricConfigurationUiState.clearFilters(): MapFilterElectricConfigurationUiState {
    val currentState = this as MapFilterElectricConfigurationUiState.Data
    return currentState.copy(
        newFilters = MultiservicesMapFilterElectricAdditionalDataModel(
            powerMin = null,
            powerMax = null,
            selectedOutletTypes = null,
        ),
        socketFilterChanged = false,
        powerFilterChanged = false
    )
}

/**
 * This function only casts the state, so it throws unless the state is Data.
 */
internal fun MapFilterElectricConfigurationUiState.getFilters(): MapFilterElectricConfigurationUiState.Data {
    return this as MapFilterElectricConfigurationUiState.Data
}
