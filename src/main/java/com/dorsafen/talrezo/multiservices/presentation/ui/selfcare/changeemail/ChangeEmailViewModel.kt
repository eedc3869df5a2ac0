/*
 * Drives a change-email screen. It keeps one ChangeEmailUiState in a StateFlow and replaces it on
 * every action by calling a transition method on the current value. At creation it loads the
 * user's service catalog to decide whether an alert is shown. The screen passes typed values
 * through insertEmail and insertConfirmationEmail, then validateEmails checks them. sendEmail then
 * submits the stored email: the two known domain failures become dialogs, and anything else
 * becomes a snackbar error.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.kotlin.common.toNullIfBlank
import com.dorsafen.commons.core.presentation.matchesEmailPattern
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.extension.isClient
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.extension.isPayingUser
import com.dorsafen.talrezo.multiservices.domain.accessmanagement.exception.EmailAlreadyInUseException
import com.dorsafen.talrezo.multiservices.domain.accessmanagement.exception.ProfileUnableToChangeEmailException
import com.dorsafen.talrezo.multiservices.domain.accessmanagement.usecase.UpdateEmailUseCase
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetUserTypeUseCase
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changeemail.mapper.DialogConfigurationUiMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ChangeEmailViewModel @Inject constructor(
    private val updateEmailUseCase: UpdateEmailUseCase,
    private val getUserTypeUseCase: GetUserTypeUseCase,
    private val dialogConfigurationUiMapper: DialogConfigurationUiMapper
) : ViewModel() {
    /**
     * Starts from an empty Data state; observers read the public read-only view below.
     */
    private val _changeEmailUiStateFlow = MutableStateFlow<ChangeEmailUiState>(
        ChangeEmailUiState.Data()
    )
    val changeEmailUiStateFlow = _changeEmailUiStateFlow.asStateFlow()

    init {
        getAccountData()
    }

    /**
     * Every transition reads the latest value through this helper and writes through updateState,
     * so each new state is derived from the current one.
     */
    private fun getCurrentState() = _changeEmailUiStateFlow.value

    private fun updateState(state: ChangeEmailUiState) {
        _changeEmailUiStateFlow.value = state
    }

    private fun getAccountData() {
        viewModelScope.launch {
            // A failure here is only logged, so the alert flag keeps its initial value. Each
            // emission recomputes the flag, which is true when the catalog marks a client or a
            // paying user.
            getUserTypeUseCase.execute()
                .catch { Timber.e(it) }
                .collect { serviceCatalog ->
                    updateState(
                        getCurrentState().shouldDisplayAlert(
                            serviceCatalog.isClient() || serviceCatalog.isPayingUser()
                        )
                    )
                }
        }
    }

    fun insertEmail(email: String) {
        // Blank input is passed on as null rather than as an empty or whitespace string.
        updateState(
            getCurrentState()
                .setEmail(email.toNullIfBlank())
        )
    }

    fun insertConfirmationEmail(email: String) {
        // The confirmation is stored as typed, without blank-to-null handling, so validation
        // compares it raw.
        updateState(
            getCurrentState()
                .setConfirmationEmail(email)
        )
    }

    fun validateEmails() {
        val email = getCurrentState().getEmail().orEmpty()
        val confirmationEmail = getCurrentState().confirmationEmail
        updateState(
            getCurrentState()
                .reduce(
                    email.matchesEmailPattern(),
                    confirmationEmail.matchesEmailPattern(),
                    email == confirmationEmail
                )
        )
    }

    fun sendEmail(isResend: Boolean = false) {
        viewModelScope.launch {
            // If the state holds no email, the coroutine does nothing and no state change is made.
            getCurrentState().getEmail()?.let { email ->
                updateEmailUseCase.execute(email)
                    .onStart {
                        // Runs before the use case starts, so the submitting state shows even if
                        // the call fails at once; isResend is forwarded to the state.
                        updateState(
                            getCurrentState()
                                .submitEmail(isResend)
                        )
                    }
                    .catch { throwable ->
                        when (throwable) {
                            is EmailAlreadyInUseException -> {
                                updateState(
                                    getCurrentState()
                                        .displayEmailError(
                                            dialogConfigurationUiMapper.mapToEmailAlreadyInUse()
                                        )
                                )
                            }

                            is ProfileUnableToChangeEmailException -> {
                                updateState(
                                    getCurrentState()
                                        .displayEmailError(
                                            dialogConfigurationUiMapper.mapToProfileUnableToChangeEmail()
                                        )
                                )
                            }

                            else -> {
                                updateState(
                                    getCurrentState()
                                        .displaySnackbarError()
                                )
                            }
                        }
                    }
                    .collect {
                        // Each successful emission switches the state to verification.
                        updateState(
                            getCurrentState()
                                .displayVerifyEmail()
                        )
                    }
            }
        }
    }

    fun resendEmail() {
        // Runs the same submission path, differing only in the flag passed to submitEmail.
        sendEmail(isResend = true)
    }
}
