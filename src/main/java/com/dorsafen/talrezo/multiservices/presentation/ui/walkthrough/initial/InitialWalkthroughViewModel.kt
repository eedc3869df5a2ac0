/*
 * Saves that the walkthrough was completed and exposes the resulting screen state. The state
 * starts at Pager, and onComplete runs the use case in viewModelScope, switching to Complete when
 * its flow emits.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.walkthrough.initial

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.talrezo.multiservices.domain.application.usecase.SetWalkthroughCompletedUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
internal class InitialWalkthroughViewModel
    @Inject
    constructor(
        private val setWalkthroughCompletedUseCase: SetWalkthroughCompletedUseCase,
    ) : ViewModel() {
        // Only updateState writes this flow; the screen sees it through the read-only StateFlow
        // below.
        private val _initialWalkthroughUiStateFlow =
            MutableStateFlow<InitialWalkthroughUiState>(InitialWalkthroughUiState.Pager)
        val initialWalkthroughUiStateFlow: StateFlow<InitialWalkthroughUiState> =
            _initialWalkthroughUiStateFlow

        private fun updateState(state: InitialWalkthroughUiState) {
            _initialWalkthroughUiStateFlow.value = state
        }

        // Each call launches its own coroutine, so repeated calls run the use case again. When the
        // flow fails, catch logs the error and ends it without emitting, which leaves the state at
        // Pager. Repeated emissions of Complete do nothing, because StateFlow ignores a value
        // equal to its current one.
        fun onComplete() {
            viewModelScope.launch {
                setWalkthroughCompletedUseCase
                    .execute()
                    .catch { e -> Timber.e(e) }
                    .collect {
                        updateState(InitialWalkthroughUiState.Complete)
                    }
            }
        }
    }
