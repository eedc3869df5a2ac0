/*
 * Looks up modality subscription info by a numeric service type id and shifts the repository flow
 * onto ioDispatcher with flowOn. Unlike getModalitySubscriptionInfoById, it is keyed on an Int
 * service type rather than a modality id string.
 */
package com.dorsafen.talrezo.multiservices.domain.account.usecase

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySubscriptionInfoModel
import com.dorsafen.talrezo.multiservices.domain.account.repository.IAccountRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetModalitySubscriptionInfoUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val accountRepository: IAccountRepository
) {
    fun execute(serviceTypeId: Int): Flow<ModalitySubscriptionInfoModel> =
        accountRepository.getModalitySubscriptionInfo(serviceTypeId).flowOn(ioDispatcher)
}
