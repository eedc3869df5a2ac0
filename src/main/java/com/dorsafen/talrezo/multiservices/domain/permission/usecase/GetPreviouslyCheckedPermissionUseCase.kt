/*
 * Passes a list of permission names to the repository and returns its flow of previously checked
 * names, with upstream work on an injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.permission.usecase

import com.dorsafen.talrezo.multiservices.domain.permission.repository.IPermissionRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetPreviouslyCheckedPermissionUseCase @Inject constructor(
    private val repository: IPermissionRepository,
    private val dispatcher: CoroutineDispatcher
) {
    fun execute(permission: List<String>): Flow<List<String>> {
        // The input list goes to the repository unchanged; any filtering against it happens there.
        return repository.getPreviouslyCheckedPermissions(permission).flowOn(context = dispatcher)
    }
}
