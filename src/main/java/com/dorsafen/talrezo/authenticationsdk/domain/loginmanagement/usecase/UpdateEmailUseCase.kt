/*
 * Sends a new email address to the repository's updateEmail call. The repository flow runs on the
 * injected dispatcher, and its result and errors reach the collector unchanged.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase

import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.repository.ILoginManagementRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class UpdateEmailUseCase @Inject constructor(
    private val loginManagementRepository: ILoginManagementRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * No validation of newEmail happens before the repository call.
     */
    fun execute(newEmail: String): Flow<Unit> =
        loginManagementRepository
            .updateEmail(
                newEmail = newEmail
            )
            .flowOn(ioDispatcher)
}
