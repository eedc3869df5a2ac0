/*
 * Keeps the create-account screen state in a StateFlow that starts as a default Data state and is
 * replaced whole on each event. validateNif checks the NIF locally and at once.
 * validateClientForRegistration runs the registration use case's flow in viewModelScope, marks the
 * state as submitting on start, then folds in either the emitted result or a mapped error.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.validators.ValidatePortugueseNifUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.exception.AccountAlreadyExistsWithNifException
import com.dorsafen.talrezo.authenticationsdk.domain.exception.NifNotAssociatedToAnyClientException
import com.dorsafen.talrezo.authenticationsdk.domain.registration.usecase.ValidateClientForRegistrationUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class CreateAccountViewModel @Inject constructor(
    private val validatePortugueseNifUseCase: ValidatePortugueseNifUseCase,
    private val validateClientForRegistrationUseCase: ValidateClientForRegistrationUseCase
) : ViewModel() {

    private val _createAccountUiStateFlow = MutableStateFlow<CreateAccountUiState>(
        CreateAccountUiState.Data()
    )
    val createAccountUiStateFlow: StateFlow<CreateAccountUiState> = _createAccountUiStateFlow

    /**
     * Each transition reads the current value and writes a whole new state; the read and the write
     * are not atomic together.
     */
    private fun getCurrentState() = _createAccountUiStateFlow.value
    private fun updateState(state: CreateAccountUiState) {
        _createAccountUiStateFlow.value = state
    }

    fun validateNif(nif: String, isForeignerNif: Boolean) {
        val isValid = if (isForeignerNif)
            // Foreign NIFs get only a length check: 9 or 20 characters pass, 8 or 21 fail,
            // whatever the content.
            nif.length in 9..20
        else
            !isForeignerNif && validatePortugueseNifUseCase.execute(nif)
        updateState(getCurrentState().updateWithNifValidation(isValid))
    }

    fun validateClientForRegistration(nif: String) {
        viewModelScope.launch {
            validateClientForRegistrationUseCase
                .execute(nif)
                .onStart {
                    // Runs before the flow's first emission, so the submitting state is set before
                    // any result or error arrives.
                    updateState(getCurrentState().setSubmitting())
                }.catch {
                    // The two known domain exceptions map to their own error view types; any other
                    // throwable falls back to a snackbar error state.
                    val newState = when (it) {
                        is NifNotAssociatedToAnyClientException ->
                            getCurrentState().updateWithErrorType(CreateAccountViewType.NIF_NOT_ASSOCIATED_WITH_ANY_CLIENT)
                        is AccountAlreadyExistsWithNifException ->
                            getCurrentState().updateWithErrorType(CreateAccountViewType.ACCOUNT_ALREADY_EXISTS_WITH_NIF)
                        else -> getCurrentState().displaySnackBarError()
                    }

                    updateState(newState)
                }.collect {
                    // Each value the use case emits is merged into the current state.
                    updateState(getCurrentState().updateWithClientValidation(it))
                }
        }
    }
}
