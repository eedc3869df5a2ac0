/*
 * Passes an email validation token and a password to the repository's confirmEmail call. The
 * upstream flow is moved onto the injected dispatcher.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase

import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.repository.ILoginManagementRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ConfirmEmailUseCase @Inject constructor(
    private val loginManagementRepository: ILoginManagementRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * flowOn only shifts upstream operators, so collectors keep their own context, and repository
     * errors reach them unchanged.
     */
    fun execute(emailValidationToken: String, password: String): Flow<Unit> =
        loginManagementRepository
            .confirmEmail(
                emailValidationToken = emailValidationToken,
                password = password
            )
            .flowOn(ioDispatcher)
}
