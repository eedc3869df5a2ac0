/*
 * Fetches one page of modality summaries, wrapped in a PageEntity, and runs the repository flow on
 * the injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.account.usecase

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySummaryModel
import com.dorsafen.talrezo.multiservices.domain.account.repository.IAccountRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetModalitiesSummaryUseCase @Inject constructor(
    private val accountRepository: IAccountRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * page and size go to the repository as they are, with no range check, so the repository
     * decides how bounds and a zero size are handled.
     */
    fun execute(page: Int, size: Int): Flow<PageEntity<List<ModalitySummaryModel>>> =
        accountRepository.getModalitiesSummary(page, size).flowOn(dispatcher)
}
