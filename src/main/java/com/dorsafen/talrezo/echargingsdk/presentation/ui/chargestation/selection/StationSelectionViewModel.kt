package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.talrezo.echargingsdk.domain.chargestation.usecase.GetCachedChargingStationUseCase
import com.dorsafen.talrezo.echargingsdk.domain.exception.ChargingStationUnavailableException
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.mapper.PinCardUiMapper
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.selection.state.StationSelectionUiState
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class StationSelectionViewModel @Inject constructor(
    private val mainDispatcher: CoroutineDispatcher,
    private val getCachedChargingStationUseCase: GetCachedChargingStationUseCase,
    private val pinCardUiMapper: PinCardUiMapper
) : ViewModel() {

    private val _stationSelectionUiState =
        MutableStateFlow<StationSelectionUiState>(StationSelectionUiState.None)

    /**
     * Read-only view; only this class writes the state.
     */
    val stationSelectionUiState: StateFlow<StationSelectionUiState>
        get() = _stationSelectionUiState.asStateFlow()

    /**
     * Loading starts at construction, so collectors see None until the first station arrives, or
     * until an empty list shows that none is cached.
     */
    init {
        loadChargingStation()
    }

    private fun updateState(state: StationSelectionUiState) {
        _stationSelectionUiState.update { state }
    }

    private fun loadChargingStation() {
        // Runs on the injected dispatcher and stops when viewModelScope is cleared. Each emission
        // replaces the state, so the latest station wins.
        viewModelScope.launch(mainDispatcher) {
            // catch sits before collect, so upstream errors end the flow; a missing station
            // still sets a state in handleException. Null cards are mapped as an empty list.
            getCachedChargingStationUseCase.execute()
                .catch { handleException(it) }
                .collect { pinCard ->
                    updateState(
                        StationSelectionUiState.StationData(
                            station = pinCardUiMapper.mapSelectedCardList(
                                pinCard.cards ?: listOf(), pinCard.energyTariff
                            )
                        )
                    )
                }
        }
    }

    private fun handleException(throwable: Throwable) {
        when (throwable) {
            is ChargingStationUnavailableException -> {
                // todo view sdk exceptions
                // No station is cached (e.g. the screen restored after the system ended the
                // app): the state has no error form, so an empty list ends the loader and leaves
                // the close button.
                updateState(StationSelectionUiState.StationData(station = listOf()))
            }

        }
    }
}
