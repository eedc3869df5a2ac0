/*
 * Runs a password recovery screen whose steps are entering an email, confirming it was sent,
 * choosing a new password and success. All UI state sits in one MutableStateFlow: each public
 * method reads currentState, asks it for the next state and writes that back through updateState.
 * The send, resend and confirm actions first obtain an anonymous session through validateSession
 * and show a submitting state in onStart. They then run their use case, and any failure is logged
 * and turned into an error state. A recovery token found in the saved state opens the screen
 * directly on the password step.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.presentation.matchesEmailPattern
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.SessionType
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.UserSessionEntity
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.AnonymousLoginUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.GetSessionUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.LogoutUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase.ConfirmPasswordUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase.ResetPasswordUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import timber.log.Timber

class RecoverPasswordViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getSessionUseCase: GetSessionUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase,
    private val confirmPasswordUseCase: ConfirmPasswordUseCase,
    private val anonymousLoginUseCase: AnonymousLoginUseCase,
    private val logoutUseCase: LogoutUseCase
) : ViewModel() {
    private val _recoverPasswordUiStateFlow = MutableStateFlow<RecoverPasswordUiState>(
        RecoverPasswordUiState.EmailStep()
    )
    val recoverPasswordUiStateFlow: StateFlow<RecoverPasswordUiState> = _recoverPasswordUiStateFlow

    /**
     * Read once at construction; sendNewPassword returns without doing anything while this is
     * null.
     */
    private var recoverPasswordToken: String? =
        savedStateHandle.get<String>(TOKEN_ARGUMENT)

    init {
        // A missing or empty token leaves the initial EmailStep in place.
        if (recoverPasswordToken.isNullOrEmpty().not()) {
            updateState(RecoverPasswordUiState.PasswordStep())
        }
    }

    /**
     * Read fresh on every access, so catch and collect build on the state that onStart already
     * set.
     */
    private val currentState: RecoverPasswordUiState
        get() = _recoverPasswordUiStateFlow.value

    private fun updateState(state: RecoverPasswordUiState) {
        _recoverPasswordUiStateFlow.value = state
    }

    fun validateEmail(email: String) {
        val state = currentState.setEmailValid(
            isButtonEnabled = email.matchesEmailPattern(),
            email = email
        )
        updateState(state)
    }

    fun sendEmail() {
        viewModelScope.launch {
            // With no email in the state, nothing is sent and the state is left unchanged.
            val email = currentState.email ?: return@launch

            // onStart fires before the session lookup starts, so the submitting state also covers
            // the time spent getting or creating the session.
            validateSession()
                .onStart {
                    val state = currentState.submitSendEmail()
                    updateState(state)
                }.flatMapConcat {
                    resetPasswordUseCase.execute(email)
                }.catch { e ->
                    Timber.e(e)
                    val state = currentState.displayError()
                    updateState(state)
                }.collect {
                    val state = currentState.displayConfirmEmail(email)
                    updateState(state)
                }
        }
    }

    fun resendEmail() {
        viewModelScope.launch {
            val email = currentState.email ?: return@launch

            validateSession()
                .onStart {
                    val state = currentState.submitResendEmail()
                    updateState(state)
                }.flatMapConcat {
                    resetPasswordUseCase.execute(email)
                }.catch { e ->
                    Timber.e(e)
                    val state = currentState.displayError()
                    updateState(state)
                }.collect {
                    // A successful resend turns off the resend action instead of moving to another
                    // step.
                    val state = currentState.disableResend()
                    updateState(state)
                }
        }
    }

    fun sendNewPassword() {
        viewModelScope.launch {
            val newPassword = currentState.getNewPassword()
            val token = recoverPasswordToken ?: return@launch

            validateSession()
                .onStart {
                    val state = currentState.submitPassword()
                    updateState(state)
                }.flatMapConcat {
                    // The logout starts only after the confirm call emits, and the success step is
                    // set once for each logout emission.
                    confirmPasswordUseCase.execute(token, newPassword)
                        .flatMapMerge {
                            logoutUseCase.execute()
                        }
                }.catch { e ->
                    Timber.e(e)
                    val state = currentState.displayError()
                    updateState(state)
                }.collect {
                    val state = currentState.setSuccessStep()
                    updateState(state)
                }
        }
    }

    /**
     * Uses the current anonymous session, or logs in anonymously when there is none.
     */
    private fun validateSession(): Flow<UserSessionEntity> {
        // take(1) keeps only the first session value, so later session changes cannot run the
        // reset or confirm chain a second time. A null session leads to an anonymous login, and
        // the session that login emits is passed on.
        return getSessionUseCase.execute(SessionType.ANONYMOUS)
            .take(1)
            .flatMapMerge { session ->
                if (session == null) anonymousLoginUseCase.execute() else flowOf(session)
            }
    }

    fun validateNewPassword(newPassword: String) {
        // If the confirmation field is empty, the match check fails but no confirm-field error is
        // shown. The error appears only once the user has typed a confirmation.
        val newConfirmPassword = currentState.getNewConfirmPassword()

        // passwordsMatch compares against the confirmation already entered, so editing either
        // field rechecks the match.
        val state = currentState.validateNewPassword(
            newPassword = newPassword,
            guidelines = PasswordGuideline(
                isValidRange = newPassword.length in passwordAllowedRange,
                containsNumber = newPassword.contains(Regex("\\d")),
                containsLetter = newPassword.contains(Regex("[A-Za-z]")),
                passwordsMatch = newPassword == newConfirmPassword
            ),
            showConfirmFieldError = newConfirmPassword.isNotEmpty()
        )

        updateState(state)
    }

    fun validateConfirmPassword(confirmPassword: String) {
        val newPassword = currentState.getNewPassword()

        // Only the match result is computed here, because the length and character checks depend
        // on the new password field alone.
        val state = currentState.validateConfirmPassword(
            newConfirmPassword = confirmPassword,
            showConfirmFieldError = confirmPassword.isNotEmpty(),
            guidelines = PasswordGuideline(
                passwordsMatch = newPassword == confirmPassword
            )
        )
        updateState(state)
    }


    companion object {
        /**
         * Inclusive range, so passwords of 7 through 20 characters pass the length check.
         */
        private val passwordAllowedRange = 7..20
        private const val TOKEN_ARGUMENT = "token"
    }
}
