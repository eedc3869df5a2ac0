/*
 * Loads the primary profile, which needs no arguments. flowOn moves the repository work onto the
 * injected dispatcher, and errors pass through to the collector unhandled.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryProfileModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.repository.IAccountManagementRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetPrimaryProfileUseCase @Inject constructor(
    private val repository: IAccountManagementRepository,
    private val dispatcher: CoroutineDispatcher
) {
    fun execute(): Flow<PrimaryProfileModel> {
        return repository.getPrimaryProfile()
            .flowOn(dispatcher)
    }
}
