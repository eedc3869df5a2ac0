/*
 * Holds the map filter screen's state in a StateFlow and drives it from load, edit and submit
 * actions. At creation it combines saved map filters, the parking prediction filter and parking
 * helper eligibility into a Data state. Edit calls replace the state with a copy derived from the
 * current one. updateFilters re-reads cached filters, saves the edited options and sets Success,
 * after which later loaded values no longer overwrite the state.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.common.ActionName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.PageName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName
import com.dorsafen.talrezo.multiservices.domain.mapfilters.exception.AllServicesDisabledException
import com.dorsafen.talrezo.multiservices.domain.mapfilters.usecase.GetMapFiltersUseCase
import com.dorsafen.talrezo.multiservices.domain.mapfilters.usecase.UpdatedMapFiltersUseCase
import com.dorsafen.talrezo.multiservices.domain.parking.usecase.GetParkingHelperEligibilityUseCase
import com.dorsafen.talrezo.multiservices.domain.parking.usecase.GetParkingPredictionFilterUseCase
import com.dorsafen.talrezo.multiservices.presentation.ui.analytics.FiltersAnalyticsEventMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.map.MultiservicesMapFilterElectricAdditionalDataModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class MapFilterViewModel @Inject constructor(
    private val getMapFiltersUseCase: GetMapFiltersUseCase,
    private val updatedMapFiltersUseCase: UpdatedMapFiltersUseCase,
    private val getParkingPredictionFilter: GetParkingPredictionFilterUseCase,
    private val getParkingHelperEligibilityUseCase: GetParkingHelperEligibilityUseCase,
    private val analyticsManager: AnalyticsManager,
    private val analyticsEventMapper: FiltersAnalyticsEventMapper
) : ViewModel() {

    /**
     * Starts as Initializing until the first combined load emits; only this class writes it, and
     * the UI reads the read-only view below.
     */
    private val _filterUiState =
        MutableStateFlow<MapFilterUiState>(MapFilterUiState.Initializing)
    val filterUiState: StateFlow<MapFilterUiState> = _filterUiState

    /**
     * Read fresh on each access, so every edit builds on the latest state, including other edits
     * made before it.
     */
    private val currentState: MapFilterUiState
        get() = _filterUiState.value

    init {
        // Loading starts once per ViewModel, and the collection runs in viewModelScope until the
        // ViewModel is cleared.
        loadMapFilters()
    }

    private fun updateState(state: MapFilterUiState) {
        // The lambda ignores the previous value, so this is a plain replacement, not a merge.
        _filterUiState.update { state }
    }

    fun updateFilters() {
        viewModelScope.launch {
            // Captured before onStart switches to the submitting state, so a failure restores the
            // user's edits with an error, not the submitting state.
            val stateBeforeSubmit = currentState
            // The cached read supplies only the electric filters, which are saved back unchanged;
            // favorites and options come from the edited UI state.
            getMapFiltersUseCase
                .execute(cacheMode = CacheMode.CACHE_ONLY_MODE)
                .flatMapConcat { mapFilterModel ->
                    updatedMapFiltersUseCase.execute(
                        showAllFavorites = currentState
                            .getFilters()
                            .showAllFavorites,
                        options = currentState
                            .getFilters()
                            .options,
                        electricFilters = mapFilterModel.additionalData?.electric
                    )
                }
                .onStart { updateState(currentState.setSubmitting()) }
                .catch { throwable ->
                    updateState(
                        stateBeforeSubmit.setError(
                            if (throwable is AllServicesDisabledException) {
                                // This exception gets its own error type; any other failure falls
                                // back to SUBMIT.
                                MapFilterErrorType.ALL_SERVICES_DISABLED
                            } else {
                                MapFilterErrorType.SUBMIT
                            }
                        )
                    )
                }
                .onEach { updateState(MapFilterUiState.Success) }
                .firstOrNull()
        }
    }

    fun showAllFavorites(showFavorites: Boolean) {
        updateState(currentState.showAllFavorites(showFavorites))
    }

    fun onServiceFeatureChecked(
        categoryId: Int,
        serviceTypeId: Int,
        isChecked: Boolean
    ) {
        // How a toggle changes the options depends on MapFilterUiState; this only swaps in the
        // result.
        updateState(
            currentState.updateServiceStatus(
                categoryId = categoryId,
                serviceTypeId = serviceTypeId,
                isChecked = isChecked
            )
        )
    }

    fun checkAll() {
        updateState(currentState.checkAll())
    }

    fun dismissError() {
        updateState(currentState.setError(null))
    }

    fun logParkingHelperFilterOptionsClickEvent() {
        // The click label comes from the mapper so the options label matches the other filter
        // analytics events.
        analyticsManager.sendClickEvent(
            ClickEvent.Action(
                actionName = ActionName.OPEN,
                sectionName = SectionName.NEAR_ME,
                pageName = PageName.SETTINGS,
                itemValue = "",
                itemName = "",
                clickLabel = analyticsEventMapper.getOptionsLabel()
            )
        )
    }

    private fun loadMapFilters() {
        viewModelScope.launch {
            // combine emits only after all three sources have emitted once, then again whenever
            // any of them changes. Each emission replaces the whole state with fresh Data, so it
            // overwrites unsaved edits in the current state; once saved (Success), the saved
            // preference read back leaves the state alone, so the screen closes.
            combine(
                getMapFiltersUseCase.execute(cacheMode = CacheMode.CACHE_FIRST_MODE),
                getParkingPredictionFilter.execute(),
                getParkingHelperEligibilityUseCase.execute()
            ) { mapFilterModel, predictionFilterModel, eligibilityType ->
                MapFilterUiState.Data(
                    showAllFavorites = mapFilterModel.onlyShowFavorites,
                    options = mapFilterModel.categories,
                    electricFiltersApplied =
                    isElectricFiltersApplied(mapFilterModel.additionalData?.electric),
                    parkingPredictionsFiltersApplied = predictionFilterModel?.isEdited == true,
                    showParkingPredictionsFilters = !eligibilityType.isNotEligible()
                )
            }.catch {
                // An error ends the combined flow and is only logged, so the state can stay
                // Initializing and later changes to the sources are no longer applied.
                Timber.e(it)
            }.collect { data ->
                if (currentState !is MapFilterUiState.Success) updateState(data)
            }
        }
    }

    /**
     * True if any electric field is set. For example, powerMin = 10 with the other two null gives
     * true, and a null model gives false.
     */
    private fun isElectricFiltersApplied(
        electric: MultiservicesMapFilterElectricAdditionalDataModel?
    ): Boolean = electric?.powerMax != null ||
            electric?.powerMin != null ||
            electric?.selectedOutletTypes != null
}
