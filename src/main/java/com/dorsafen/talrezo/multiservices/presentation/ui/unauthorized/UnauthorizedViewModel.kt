/*
 * Logs the user out as soon as the view model is created and exposes the result as a state flow.
 * The state starts at Loading and moves to LoggedOut once the logout flow emits or fails.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.unauthorized

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.talrezo.multiservices.domain.authentication.usecase.LogoutUseCase
import com.dorsafen.talrezo.parkingsdk.presentation.receiver.ParkingNotificationsBroadcastReceiver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

@HiltViewModel
class UnauthorizedViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val logoutUseCase: LogoutUseCase
) : ViewModel() {

    /**
     * Stays Loading if the logout flow completes without emitting or throwing.
     */
    private val _unauthorizedUiStateFlow = MutableStateFlow<UnauthorizedUiState>(UnauthorizedUiState.Loading)
    val unauthorizedUiStateFlow: StateFlow<UnauthorizedUiState> = _unauthorizedUiStateFlow

    private fun updateState(state: UnauthorizedUiState) {
        this._unauthorizedUiStateFlow.value = state
    }

    private fun getCurrentState(): UnauthorizedUiState {
        return this._unauthorizedUiStateFlow.value
    }

    /**
     * Must stay below the state flow declaration. Init blocks run in declaration order, and the
     * launched coroutine may update the flow before the constructor returns.
     */
    init {
        loadInitialData()
    }

    // Logs the user out; the logged-out state is shown whether or not the logout succeeds.
    private fun loadInitialData() {
        viewModelScope.launch {
            logoutUseCase.execute(ParkingNotificationsBroadcastReceiver::class.java)
                .catch {
                    updateState(UnauthorizedUiState.LoggedOut)
                }
                .collect {
                    updateState(UnauthorizedUiState.LoggedOut)
                }
        }
    }
}
