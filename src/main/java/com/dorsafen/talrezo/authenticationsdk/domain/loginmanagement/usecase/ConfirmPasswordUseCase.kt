/*
 * Passes an email validation token and a new password to the repository's confirmPassword call.
 * The returned flow is collected on the injected IO dispatcher.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase

import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.repository.ILoginManagementRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ConfirmPasswordUseCase @Inject constructor(
    private val loginManagementRepository: ILoginManagementRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Nothing checks or transforms the arguments here. Any failure in the repository flow goes
     * straight to the collector.
     */
    fun execute(emailValidationToken: String, newPassword: String): Flow<Unit> =
        loginManagementRepository
            .confirmPassword(
                emailValidationToken = emailValidationToken,
                newPassword = newPassword
            )
            .flowOn(ioDispatcher)
}
