/*
 * Gives callers one entry point for changes to account access: confirming an email with a
 * validation token and password, changing the email, and changing the password. Each method passes
 * its arguments by name to the matching use case and returns that use case's Flow<Unit> without
 * collecting it, so collecting it and handling errors is left to the caller.
 */
package com.dorsafen.talrezo.authenticationsdk.application

import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase.ConfirmEmailUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase.UpdateEmailUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase.UpdatePasswordUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class AccessManagementManager @Inject constructor(
    private val confirmEmailUseCase: ConfirmEmailUseCase,
    private val updateEmailUseCase: UpdateEmailUseCase,
    private val updatePasswordUseCase: UpdatePasswordUseCase
) {
    fun confirmEmail(
        emailValidationToken: String,
        password: String
    ): Flow<Unit> {
        return confirmEmailUseCase.execute(
            emailValidationToken = emailValidationToken,
            password = password
        )
    }

    fun updateEmail(
        newEmail: String
    ): Flow<Unit> {
        return updateEmailUseCase.execute(
            newEmail = newEmail
        )
    }

    /**
     * Both the current and the new password go to the use case as given; this class makes no
     * comparison or checks between them.
     */
    fun updatePassword(
        currentPassword: String,
        newPassword: String
    ): Flow<Unit> {
        return updatePasswordUseCase.execute(
            currentPassword = currentPassword,
            newPassword = newPassword
        )
    }
}
