/*
 * Loads one modality's details by its string id and runs the repository flow on the injected
 * dispatcher. Any error reaches the collector unchanged.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalityModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.repository.IAccountManagementRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetModalityDetailByIdUseCase @Inject constructor(
    private val repository: IAccountManagementRepository,
    private val dispatcher: CoroutineDispatcher
) {
    fun execute(modalityId: String): Flow<ModalityModel> {
        return repository.getModalityDetailById(modalityId)
            .flowOn(dispatcher)
    }
}
