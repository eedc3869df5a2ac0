/*
 * Resets the configuration screen's shared selection state when the effect that returns it is
 * disposed, clearing both selections and raising both dispose flags.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel

internal class DisposeConfigurationEffect(
    private val disposeShortDurationConfiguration: MutableState<Boolean>,
    private val disposePassConfiguration: MutableState<Boolean>,
    private val selectedProfile: MutableState<AvailableProfileModel?>,
    private val selectedVehicle: MutableState<VehicleDetailsModel?>
) : DisposableEffectResult {

    /**
     * Compose calls this when the owning DisposableEffect leaves composition or its keys change.
     * The selections are cleared before the flags are set.
     */
    override fun dispose() {
        selectedProfile.value = null
        selectedVehicle.value = null
        disposeShortDurationConfiguration.value = true
        disposePassConfiguration.value = true
    }
}
