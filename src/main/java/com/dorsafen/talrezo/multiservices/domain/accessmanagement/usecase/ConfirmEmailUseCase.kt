/*
 * Hands the email validation token and password straight to the repository. It adds no dispatcher
 * switch and no error mapping, so the caller collects the returned Flow and handles every failure
 * itself.
 */
package com.dorsafen.talrezo.multiservices.domain.accessmanagement.usecase

import com.dorsafen.talrezo.multiservices.domain.accessmanagement.repository.IAccessManagementRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ConfirmEmailUseCase @Inject constructor(
    private val accessManagementRepository: IAccessManagementRepository
) {

    fun execute(
        emailValidationToken: String,
        password: String
    ): Flow<Unit> = accessManagementRepository.confirmEmail(emailValidationToken, password)
}
