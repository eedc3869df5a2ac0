package com.dorsafen.talrezo.multiservices.domain.accessmanagement.usecase

import com.dorsafen.talrezo.multiservices.domain.accessmanagement.repository.IAccessManagementRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class UpdatePasswordUseCase @Inject constructor(
    private val accessManagementRepository: IAccessManagementRepository,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * Delegates the password change to the repository. flowOn moves the upstream repository flow
     * onto the injected dispatcher, so that work runs there while the collector keeps its own
     * context.
     */
    fun execute(
        currentPassword: String,
        newPassword: String
    ): Flow<Unit> = accessManagementRepository.updatePassword(
        currentPassword = currentPassword,
        newPassword = newPassword
    ).flowOn(dispatcher)
}
