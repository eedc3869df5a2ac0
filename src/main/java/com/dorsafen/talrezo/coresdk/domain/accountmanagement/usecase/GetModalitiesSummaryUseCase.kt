/*
 * Fetches one page of modality summaries and keeps the repository's PageEntity wrapper, so callers
 * receive paging data along with the list.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.repository.IAccountManagementRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetModalitiesSummaryUseCase @Inject constructor(
    private val accountManagementRepository: IAccountManagementRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * A null page or size is forwarded as it is, leaving any defaulting to the repository. flowOn
     * shifts the upstream work onto the injected dispatcher.
     */
    fun execute(page: Int?, size: Int?): Flow<PageEntity<List<ModalitySummaryModel>>> {
        return accountManagementRepository.getModalitySummaryList(page, size)
            .flowOn(dispatcher)
    }
}
