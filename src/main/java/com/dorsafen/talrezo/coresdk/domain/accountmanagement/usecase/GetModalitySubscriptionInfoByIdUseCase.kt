/*
 * Loads the detailed subscription info for one modality by its string id. flowOn runs the
 * repository flow on the injected dispatcher, and no error handling is added.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySubscriptionInfoDetailModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.repository.IAccountManagementRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetModalitySubscriptionInfoByIdUseCase @Inject constructor(
    private val repository: IAccountManagementRepository,
    private val dispatcher: CoroutineDispatcher
) {
    fun execute(modalityId: String): Flow<ModalitySubscriptionInfoDetailModel> {
        return repository.getModalitySubscriptionInfoById(modalityId)
            .flowOn(dispatcher)
    }
}
