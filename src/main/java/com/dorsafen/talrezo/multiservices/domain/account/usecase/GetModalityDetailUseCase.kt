/*
 * Returns the repository's flow for one modality's detail by id. It adds no flowOn, so the flow
 * runs in the collector's context unless the repository flow sets its own.
 */
package com.dorsafen.talrezo.multiservices.domain.account.usecase

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalityModel
import com.dorsafen.talrezo.multiservices.domain.account.repository.IAccountRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetModalityDetailUseCase @Inject constructor(
    private val accountRepository: IAccountRepository
) {
    fun execute(modalityId: String): Flow<ModalityModel> =
        accountRepository.getModalityDetail(modalityId)
}
