/*
 * Drives the walkthrough screen's state. On creation it reads whether the walkthrough was already
 * completed and moves either to Complete or to Data. setComplete stores completion, showing an
 * updating state first and an error state if storing fails. Reaching Complete builds the state
 * from the feature and coordinates values taken from the saved state handle. Every change goes
 * through one MutableStateFlow, which is exposed read-only.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.walkthrough

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.talrezo.echargingsdk.domain.preferences.usecase.IsWalkthroughCompletedUseCase
import com.dorsafen.talrezo.echargingsdk.domain.preferences.usecase.SetWalkthroughCompletedUseCase
import com.dorsafen.talrezo.echargingsdk.presentation.extension.removeCoordinatesArgument
import com.dorsafen.talrezo.echargingsdk.presentation.extension.removeFeatureArgument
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
    private val setWalkthroughCompletedUseCase: SetWalkthroughCompletedUseCase,
): ViewModel() {
    private val _walkthroughUiState = MutableStateFlow<WalkthroughUiState>(
        WalkthroughUiState.Initializing
    )

    val walkthroughUiState: StateFlow<WalkthroughUiState> =
        _walkthroughUiState.asStateFlow()

    private var currentState
        get() = _walkthroughUiState.value
        set(value) {
            // The update lambda ignores the previous value, so this replaces the state outright.
            _walkthroughUiState.update { value }
        }

    init {
        // Starts the lookup at construction, so collectors see Initializing only until the stored
        // flag resolves.
        validateWalkthrough()
    }

    private fun validateWalkthrough() {
        viewModelScope.launch {
            // firstOrNull collects only the first emitted value, so the screen decides once and
            // then stops listening to the preference.
            isWalkthroughCompletedUseCase.execute()
                // A failed lookup counts as a walkthrough not yet completed
                .catch {
                    emit(false)
                }
                .onEach { isCompleted ->
                    if(isCompleted) {
                        updateCompleteState()
                    } else {
                        currentState = WalkthroughUiState.Data()
                    }
                }
                .firstOrNull()
        }
    }

    internal fun setComplete() {
        viewModelScope.launch {
            // onStart marks the state as updating before the use case runs. On failure, catch sets
            // the error state and onEach never fires, so Complete is only reached after a
            // successful emission.
            setWalkthroughCompletedUseCase.execute()
                .catch {
                    currentState = currentState.setErrorUpdating()
                }
                .onStart {
                    currentState = currentState.setUpdatingPreference()
                }
                .onEach {
                    updateCompleteState()
                }
                .firstOrNull()
        }
    }

    private fun updateCompleteState() {
        // Feature and coordinates are read here only on the way to Complete, through the handle's
        // extension functions.
        val feature = stateHandle.removeFeatureArgument()
        val coordinates = stateHandle.removeCoordinatesArgument()
        currentState = WalkthroughUiState.Complete(
            coordinates,
            feature,
        )
    }
}
