/*
 * Drives the phone number management screen through a single StateFlow. Construction starts
 * loading the associated numbers, and each load also validates a number handed back through
 * SavedStateHandle. A change request sends the current number to the account update use case.
 * Every transition reads the latest state, applies a reducer and pushes the result.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.phonenumbermanagement

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase.GetPhoneNumbersUseCase
import com.dorsafen.talrezo.multiservices.domain.account.usecase.UpdateAccountUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PhoneNumberManagementViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getPhoneNumbersUseCase: GetPhoneNumbersUseCase,
    private val updateAccountUseCase: UpdateAccountUseCase,
) : ViewModel() {

    private val _phoneNumberManagementUiStateFlow =
        MutableStateFlow<PhoneNumberManagementUiState>(PhoneNumberManagementUiState.Data())

    val phoneNumberManagementUiStateFlow: StateFlow<PhoneNumberManagementUiState> =
        _phoneNumberManagementUiStateFlow.asStateFlow()

    /**
     * Replaces the whole state with a value the caller has already computed from currentState.
     */
    private fun updateState(state: PhoneNumberManagementUiState) =
        _phoneNumberManagementUiStateFlow.update { state }

    private val currentState: PhoneNumberManagementUiState
        get() = _phoneNumberManagementUiStateFlow.value

    init {
        getPhoneNumberInfo()
    }

    internal fun checkPhoneNumber() {
        // Calling remove rather than get consumes the handed-back number, so it is validated once
        // and not again on later emissions.
        val phoneNumber: String? =
            savedStateHandle.remove("phoneNumber")

        if (phoneNumber != null) {
            validatePhoneNumber(phoneNumber)
        }
    }

    private fun getPhoneNumberInfo() {
        viewModelScope.launch {
            getPhoneNumbersUseCase.execute()
                .catch {
                    updateState(currentState.setLoadingScreenError(it))
                }
                .collect {
                    checkPhoneNumber()
                    updateState(currentState.reduce(it))
                }
        }
    }

    fun validatePhoneNumber(phoneNumber: String) {
        updateState(currentState.updatePhoneNumber(phoneNumber))
    }

    fun requestPhoneNumberChange() {
        viewModelScope.launch {
            // Nothing happens when no number has been entered. Otherwise onStart hides the
            // snackbar and sets loading before the request, a failure shows the snackbar and
            // clears loading, and each emission sets isSuccess.
            currentState.getPhoneNumber()?.let { phoneNumber ->
                updateAccountUseCase.execute(phoneNumber)
                    .onStart {
                        updateState(currentState.setSnackBarError(false))
                    }
                    .catch {
                        updateState(currentState.setSnackBarError(true))
                    }
                    .collect {
                        updateState(currentState.updatedNumberSuccess())
                    }
            }
        }
    }
}
