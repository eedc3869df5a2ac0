/*
 * Drives a change-password screen: it checks three password fields, shows the result through a
 * state flow, then submits the change and logs out. validatePasswords recomputes every check on
 * each call and merges the result into the current state through setGuideline.
 * requestPasswordChange runs the update use case and then the logout use case, and maps any
 * failure to a typed error state. All UI state passes through one MutableStateFlow that is exposed
 * read-only and starts as an empty Data state.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.changepassword

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.kotlin.common.toNullIfBlank
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.exception.BlockedAccountException
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.exception.SamePasswordException
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.exception.WrongPasswordException
import com.dorsafen.talrezo.multiservices.domain.accessmanagement.usecase.UpdatePasswordUseCase
import com.dorsafen.talrezo.multiservices.domain.authentication.usecase.LogoutUseCase
import com.dorsafen.talrezo.parkingsdk.presentation.receiver.ParkingNotificationsBroadcastReceiver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Both length bounds are inclusive, so 7 characters passes and 21 fails.
 */
private const val PASSWORD_MIN_LENGTH = 7

private const val PASSWORD_MAX_LENGTH = 20

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val updatePasswordUseCase: UpdatePasswordUseCase,
    private val logoutUseCase: LogoutUseCase
) : ViewModel() {
    private val _changePasswordUiStateFlow =
        MutableStateFlow<ChangePasswordUiState>(ChangePasswordUiState.Data())
    val changePasswordUiStateFlow: StateFlow<ChangePasswordUiState> = _changePasswordUiStateFlow.asStateFlow()

    /**
     * setGuideline is applied to whichever state is current when validation runs, not only to
     * Data.
     */
    private val currentState get() = _changePasswordUiStateFlow.value

    private fun updateState(state: ChangePasswordUiState) {
        _changePasswordUiStateFlow.value = state
    }

    fun validatePasswords(
        oldPassword: String,
        newPassword: String,
        confirmationPassword: String
    ) {
        val isOldPasswordFilled = oldPassword.isNotBlank()
        val isNewPasswordFilled = newPassword.isNotBlank()
        val isConfirmationPasswordFilled = confirmationPassword.isNotBlank()

        // This is an exact string comparison, so two empty fields count as matching. The filled
        // flags report emptiness separately.
        val isNewPasswordFilledTwice = newPassword == confirmationPassword
        // contains with a regex searches anywhere in the text, so one digit is enough. For
        // example, "abcdefg1" has a number and a letter and is 8 characters long, so it passes all
        // three rules.
        val hasNumber = newPassword.contains("\\d".toRegex())
        val hasLetter = newPassword.contains("[A-Za-z]".toRegex())
        // Length counts every character, including spaces. Seven spaces are within range but fail
        // isNotBlank.
        val hasCharacterBetweenMinAndMax =
            newPassword.length in PASSWORD_MIN_LENGTH..PASSWORD_MAX_LENGTH

        val passwordGuideline = PasswordGuideline(
            oldPasswordIsNotEmpty = isOldPasswordFilled,
            newPasswordIsNotEmpty = isNewPasswordFilled,
            confirmNewPasswordIsNotEmpty = isConfirmationPasswordFilled,
            isMinimumValidChars = hasCharacterBetweenMinAndMax,
            containsNumber = hasNumber,
            containsLetter = hasLetter,
            passwordsMatch = isNewPasswordFilledTwice
        )

        updateState(
            currentState.setGuideline(
                passwordGuideline,
                oldPassword,
                newPassword,
                confirmationPassword
            )
        )
    }

    fun requestPasswordChange(
        oldPassword: String,
        newPassword: String,
    ) {
        viewModelScope.launch {
            // onStart sets Loading before the update request is collected. flatMapConcat starts
            // logout only after the update emits.
            updatePasswordUseCase.execute(oldPassword, newPassword)
                .onStart { updateState(ChangePasswordUiState.Loading) }
                .flatMapConcat {
                    logoutUseCase.execute(ParkingNotificationsBroadcastReceiver::class.java)
                }
                .catch { error -> handleError(error) }
                .onEach {
                    updateState(ChangePasswordUiState.Success)
                }
                .firstOrNull()
        }
    }

    /**
     * Only WrongPasswordException and NetworkException carry a message into the error state, each
     * passed through toNullIfBlank.
     */
    private fun handleError(error: Throwable) {
        when(error) {
            is WrongPasswordException -> {
                updateState(
                    ChangePasswordUiState.Error(
                        errorType = ChangePasswordErrorType.CURRENT_PASSWORD_ERROR,
                        errorMessage = error.message?.toNullIfBlank()
                    )
                )
            }
            is SamePasswordException -> {
                updateState(
                    ChangePasswordUiState.Error(
                        errorType = ChangePasswordErrorType.SAME_PASSWORD_ERROR
                    )
                )
            }
            is BlockedAccountException -> {
                updateState(
                    ChangePasswordUiState.Error(
                        errorType = ChangePasswordErrorType.BLOCKED_ACCOUNT_ERROR
                    )
                )
            }
            is NetworkException -> {
                // NetworkException supplies its errorMessage property rather than the Throwable
                // message.
                updateState(
                    ChangePasswordUiState.Error(
                        errorType = ChangePasswordErrorType.UNKNOWN,
                        errorMessage = error.errorMessage?.toNullIfBlank()
                    )
                )
            }
            else -> {
                // Any other exception becomes UNKNOWN with no message.
                updateState(
                    ChangePasswordUiState.Error(
                        errorType = ChangePasswordErrorType.UNKNOWN,
                        errorMessage = null
                    )
                )
            }
        }
    }
}
