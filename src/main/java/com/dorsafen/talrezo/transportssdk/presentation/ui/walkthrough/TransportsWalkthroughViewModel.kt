/*
 * Drives the walkthrough screen's UI state from a stored completion preference. Construction
 * starts a one-shot read that moves the state out of Initializing. setComplete later writes the
 * preference and steps the state through updating, then error or complete. Every change goes
 * through updateState into one StateFlow that the screen observes.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.walkthrough

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.talrezo.transportssdk.domain.preference.IsWalkthroughCompletedUseCase
import com.dorsafen.talrezo.transportssdk.domain.preference.SetWalkthroughCompletedUseCase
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

class TransportsWalkthroughViewModel @Inject internal constructor(
    private val isWalkthroughCompletedUseCase: IsWalkthroughCompletedUseCase,
    private val setWalkthroughCompletedUseCase: SetWalkthroughCompletedUseCase
) : ViewModel() {

    private val _transportsWalkthroughUiState =
        MutableStateFlow<TransportsWalkthroughUiState>(TransportsWalkthroughUiState.Initializing)

    val transportsWalkthroughUiState: StateFlow<TransportsWalkthroughUiState>
        get() = _transportsWalkthroughUiState.asStateFlow()

    /**
     * Read fresh at each step, so the transforms in setComplete build on whatever state is current
     * at that moment.
     */
    private val currentState get() = _transportsWalkthroughUiState.value

    init {
        validateWalkthrough()
    }

    private fun updateState(state: TransportsWalkthroughUiState) {
        _transportsWalkthroughUiState.update { state }
    }

    private fun validateWalkthrough() {
        viewModelScope.launch {
            // Only the first value is taken. A failed read counts as not completed and shows Data.
            // A flow that ends without a value leaves Initializing in place.
            isWalkthroughCompletedUseCase.execute()
                .catch { emit(false) }
                .onEach { if (it) updateState(TransportsWalkthroughUiState.Complete) else updateState(TransportsWalkthroughUiState.Data()) }
                .firstOrNull()
        }
    }

    internal fun setComplete() {
            viewModelScope.launch {
                // onStart runs before collection begins, so the updating state is set first.
                // firstOrNull then stops after one emission.
                setWalkthroughCompletedUseCase.execute()
                    .catch { updateState(currentState.setErrorUpdating()) }
                    .onStart { updateState(currentState.setUpdatingPreference()) }
                    .onEach { updateState(currentState.setComplete()) }
                    .firstOrNull()
            }
    }
}
