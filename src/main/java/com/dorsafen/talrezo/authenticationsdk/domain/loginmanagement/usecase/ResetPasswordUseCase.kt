/*
 * Starts a password reset for an email address through the repository's resetPassword call. The
 * work runs on the injected dispatcher.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase

import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.repository.ILoginManagementRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ResetPasswordUseCase @Inject constructor(
    private val loginManagementRepository: ILoginManagementRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * The email is forwarded without checks. An empty or malformed address is left to the
     * repository to handle.
     */
    fun execute(email: String): Flow<Unit> =
        loginManagementRepository
            .resetPassword(
                email = email
            )
            .flowOn(ioDispatcher)
}
