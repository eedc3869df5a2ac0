/*
 * Keeps the confirm-change-email screen state in a StateFlow and moves it through the transition
 * functions. A request reads the typed password and a token taken once from saved navigation
 * state, runs the confirm use case, then the logout use case, and shows Success when logout emits;
 * confirm failures become an error message.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail.confirmchangeemail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.talrezo.multiservices.domain.accessmanagement.usecase.ConfirmEmailUseCase
import com.dorsafen.talrezo.multiservices.domain.authentication.usecase.LogoutUseCase
import com.dorsafen.talrezo.parkingsdk.presentation.receiver.ParkingNotificationsBroadcastReceiver

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ConfirmChangeEmailViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val confirmEmailUseCase: ConfirmEmailUseCase,
    private val logoutUseCase: LogoutUseCase,
) : ViewModel() {

    private val _confirmChangeEmailUiStateFlow =
        MutableStateFlow<ConfirmChangeEmailUiState>(ConfirmChangeEmailUiState.Data())
    val confirmChangeEmailUiStateFlow = _confirmChangeEmailUiStateFlow.asStateFlow()
    /**
     * Read once at construction under the "token" key; if it is absent, confirmation requests
     * never start.
     */
    private var updateEmailToken: String? = savedStateHandle.get<String>(TOKEN_ARGUMENT)

    private var currentState: ConfirmChangeEmailUiState
        get() = _confirmChangeEmailUiStateFlow.value
        set(state) {
            _confirmChangeEmailUiStateFlow.value = state
        }

    fun insertPassword(password: String) {
        currentState = currentState.setPassword(password)
    }

    fun requestConfirmEmailChange() {
        viewModelScope.launch {
            // getPassword returns null once the state is Success, so a repeated request after
            // success does nothing.
            val password = currentState.getPassword()
            val updateEmailToken = updateEmailToken
            if (password != null && updateEmailToken != null) {
                confirmEmailUseCase
                    .execute(updateEmailToken, password)
                    .onStart { currentState = currentState.submitConfirmation() }
                    .catch { throwable ->
                        val message = if (throwable is NetworkException) {
                            throwable.errorMessage
                        } else {
                            throwable.message
                        }

                        currentState = currentState.displayConfirmEmailError(message)
                    }
                    .flatMapConcat { logoutUseCase.execute(ParkingNotificationsBroadcastReceiver::class.java) }
                    .collect {
                        currentState = currentState.displaySuccess()
                    }
            }
        }
    }
}

private const val TOKEN_ARGUMENT = "token"
