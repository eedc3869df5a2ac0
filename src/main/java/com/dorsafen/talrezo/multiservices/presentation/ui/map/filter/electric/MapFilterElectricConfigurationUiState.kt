/*
 * Models the electric charger filter screen as a sealed state: Initializing, Success, and Data,
 * which holds the filters. The update functions such as updatePowerValues and updateSockets cast
 * the state to Data, so they work only once Data is set.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter.electric

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterElectricAdditionalDataModel
import com.dorsafen.talrezo.uitoolkit.ui.slider.theme.CustomRangeSliderStep

sealed class MapFilterElectricConfigurationUiState {

    data object Initializing : MapFilterElectricConfigurationUiState()

    data object Success : MapFilterElectricConfigurationUiState()

    /**
     * originalFilters may be null but newFilters may not. The two changed flags default to false.
     * chargingPowerOptions gives the slider steps, and their first and last values mark the full
     * power range.
     */
    data class Data(
        val originalFilters: MultiservicesMapFilterElectricAdditionalDataModel?,
        val newFilters: MultiservicesMapFilterElectricAdditionalDataModel,
        val socketFilterChanged: Boolean = false,
        val powerFilterChanged: Boolean = false,
        val chargingPowerOptions: List<CustomRangeSliderStep>
    ) : MapFilterElectricConfigurationUiState()
}
