/*
 * Clears account management data through the repository. flowOn runs the clearing work on the
 * injected dispatcher, while the caller keeps collecting in its own context.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.repository.IAccountManagementRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ClearAccountManagementDataUseCase @Inject constructor(
    private val repository: IAccountManagementRepository,
    private val dispatcher: CoroutineDispatcher
) {
    fun execute(): Flow<Unit> {
        return repository.clearData()
            .flowOn(dispatcher)
    }
}
