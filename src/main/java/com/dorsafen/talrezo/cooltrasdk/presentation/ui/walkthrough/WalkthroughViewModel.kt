/*
 * Drives the walkthrough screen's state. When created, it reads the stored completed flag once:
 * true moves straight to Complete, while false or a read error shows Data. setComplete saves
 * completion, marking the current state as updating first and as errored on failure, and moves to
 * Complete on success. Complete is built from the four remove-argument extensions on the saved
 * state handle.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.walkthrough

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.talrezo.cooltrasdk.domain.preference.usecase.IsWalkthroughCompletedUseCase
import com.dorsafen.talrezo.cooltrasdk.domain.preference.usecase.SetWalkthroughCompletedUseCase
import com.dorsafen.talrezo.cooltrasdk.presentation.extensions.removeCoordinatesArgument
import com.dorsafen.talrezo.cooltrasdk.presentation.extensions.removeIsTerminateArgument
import com.dorsafen.talrezo.cooltrasdk.presentation.extensions.removeOffersArgument
import com.dorsafen.talrezo.cooltrasdk.presentation.extensions.removeShowInvalidDocumentsArgument
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.walkthrough.WalkthroughUiState.Complete
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.walkthrough.WalkthroughUiState.Data
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.walkthrough.WalkthroughUiState.Initializing
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class WalkthroughViewModel @Inject constructor(
    private val stateHandle: SavedStateHandle,
    private val isWalkthroughCompletedUseCase: IsWalkthroughCompletedUseCase,
    private val setWalkthroughCompletedUseCase: SetWalkthroughCompletedUseCase

) : ViewModel() {

    /**
     * Stays Initializing until the first flag value arrives.
     */
    private val _walkthroughUiState = MutableStateFlow<WalkthroughUiState>(Initializing)
    val walkthroughUiState: StateFlow<WalkthroughUiState> get() = _walkthroughUiState.asStateFlow()

    init {
        // Safe to call here because property initializers and init blocks run in declaration
        // order, so _walkthroughUiState already exists.
        validateWalkthrough()
    }

    private val currentState get() = _walkthroughUiState.value
    private fun updateState(state: WalkthroughUiState) {
        // The lambda ignores the previous value, so this simply replaces the state.
        _walkthroughUiState.update { state }
    }

    private fun validateWalkthrough() {
        viewModelScope.launch {
            // firstOrNull stops collecting after the first value, so only one emission ever sets
            // state; catch turns a failing read into false, which shows Data.
            isWalkthroughCompletedUseCase.execute()
                .catch { emit(false) }
                .onEach {
                    if (it) {
                        updateCompleteState()
                    } else {
                        updateState(Data())
                    }
                }
                .firstOrNull()
        }
    }

    internal fun setComplete() {
        viewModelScope.launch {
            setWalkthroughCompletedUseCase.execute()
                .onStart {
                    // Runs before the save flow is collected, so the UI sees the updating state
                    // first.
                    updateState(currentState.setUpdatingPreference())
                }.catch {
                    updateState(currentState.setErrorUpdating())
                }.onEach {
                    // Only the first emission counts; if the flow completes without emitting, the
                    // updating state remains.
                    updateCompleteState()
                }.firstOrNull()
        }
    }

    private fun updateCompleteState() {
        updateState(
            Complete(
                stateHandle.removeIsTerminateArgument(),
                stateHandle.removeOffersArgument(),
                stateHandle.removeCoordinatesArgument(),
                stateHandle.removeShowInvalidDocumentsArgument(),
            )
        )
    }
}
