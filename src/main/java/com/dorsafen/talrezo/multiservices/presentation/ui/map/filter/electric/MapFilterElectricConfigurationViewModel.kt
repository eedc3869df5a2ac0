/*
 * Backs the electric charger filter screen. On creation it collects the stored map filters in
 * cache-first mode and builds a Data state holding the stored electric filter, an editable copy,
 * flags for the clear buttons and the power slider steps. Edits and clears each ask the current
 * state to derive its successor, then replace it in one StateFlow. Saving reads the cached
 * filters, writes them back with the edited electric part in place of the old one, and then sets
 * the state to Success.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter.electric

import com.dorsafen.talrezo.multiservices.presentation.di.ConvergenceUiDecimalFormatter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.multiservices.domain.mapfilters.usecase.GetMapFiltersUseCase
import com.dorsafen.talrezo.multiservices.domain.mapfilters.usecase.UpdatedMapFiltersUseCase
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.ElectricChargerOutletType
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterElectricAdditionalDataModel
import com.dorsafen.talrezo.uitoolkit.ui.slider.theme.CustomRangeSliderStep
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.launch
import timber.log.Timber

class MapFilterElectricConfigurationViewModel @Inject constructor(
    @ConvergenceUiDecimalFormatter private val decimalFormatter: DecimalFormat,
    private val getMapFiltersUseCase: GetMapFiltersUseCase,
    private val updatedMapFiltersUseCase: UpdatedMapFiltersUseCase
): ViewModel() {

    /**
     * Starts as Initializing until the first filters arrive; every later change replaces the whole
     * value through updateState, so observers of filterUiState see each new state.
     */
    private val _filterUiState = MutableStateFlow<MapFilterElectricConfigurationUiState>(MapFilterElectricConfigurationUiState.Initializing)
    val filterUiState: StateFlow<MapFilterElectricConfigurationUiState> = _filterUiState

    init {
        loadFilters()
    }

    private val currentState
        get() = _filterUiState.value

    private fun updateState(newState: MapFilterElectricConfigurationUiState) {
        _filterUiState.value = newState
    }

    private fun loadFilters() {
        // The slider's power steps. The last step stands for everything above it, so its label is
        // ">" plus the formatted value; for example, 350.0 sits at index 8, the lastIndex of these
        // nine values.
        val sliderSteps = listOf(0.0, 3.7, 7.4, 11.0, 22.0, 43.0, 50.0, 125.0, 350.0)

        viewModelScope.launch {
            // Errors are only logged, so if loading fails before any emission, the state stays
            // Initializing.
            getMapFiltersUseCase
                .execute(CacheMode.CACHE_FIRST_MODE)
                .catch { Timber.e(it) }
                .collect { filters ->
                    val newFilters = MultiservicesMapFilterElectricAdditionalDataModel(
                        filters.additionalData?.electric?.powerMin,
                        filters.additionalData?.electric?.powerMax,
                        filters.additionalData?.electric?.selectedOutletTypes
                    )

                    val slideSteps = sliderSteps.mapIndexed { index, value ->
                        val label = decimalFormatter.format(value)
                        if (index < sliderSteps.lastIndex) CustomRangeSliderStep(value, label)
                        else CustomRangeSliderStep(value, ">$label")
                    }

                    // The clear buttons follow the stored filter, not the edits. The sockets
                    // button needs at least one stored outlet type. The power button needs either
                    // bound set, so powerMin null with powerMax 50.0 still enables it.
                    val enableClearSockets = filters.additionalData?.electric?.selectedOutletTypes.orEmpty().isNotEmpty()
                    val enableClearPower = filters.additionalData?.electric?.powerMin != null || filters.additionalData?.electric?.powerMax != null

                    // Once saved (Success), the saved filters read back leave the state alone, so the
                    // screen closes.
                    if (currentState !is MapFilterElectricConfigurationUiState.Success) {
                        // The stored electric filter and a separate working copy built from the
                        // same three fields are both passed, along with the flags and steps.
                        updateState(MapFilterElectricConfigurationUiState.Data(filters.additionalData?.electric, newFilters, enableClearSockets, enableClearPower, slideSteps))
                    }
                }
        }
    }

    fun updatePowerValues(powerMin: Double, powerMax: Double) {
        // The state object computes the edit itself, and this method only swaps the result in.
        val newState = this@MapFilterElectricConfigurationViewModel.currentState.updatePowerValues(powerMin, powerMax)
        updateState(newState)
    }

    fun updateSockets(socket: ElectricChargerOutletType) {
        val newState = this@MapFilterElectricConfigurationViewModel.currentState.updateSockets(socket)
        updateState(newState)
    }

    fun clearFilters() {
        val newState = this@MapFilterElectricConfigurationViewModel.currentState.clearFilters()
        updateState(newState)
    }

    fun updateFilters() {
        viewModelScope.launch {
            // The cache-only read supplies the favourites flag and the categories, which this
            // screen passes back unchanged, while the electric part is replaced by the working
            // copy from the current state.
            getMapFiltersUseCase
                .execute(CacheMode.CACHE_ONLY_MODE)
                .flatMapConcat { currentFilters ->
                    val newFilters = this@MapFilterElectricConfigurationViewModel.currentState.getFilters().newFilters

                    updatedMapFiltersUseCase
                        .execute(currentFilters.onlyShowFavorites, currentFilters.categories, newFilters)
                }
                .catch { Timber.e(it) }
                .collect {
                    // Each emission of the save flow sets Success, which the load collector then
                    // respects by leaving the state as it is.
                    updateState(MapFilterElectricConfigurationUiState.Success)
                }
        }
    }

}
