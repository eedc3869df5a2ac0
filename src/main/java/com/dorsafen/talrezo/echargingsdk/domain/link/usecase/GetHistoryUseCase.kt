/*
 * Fetches the first page of transaction history from the repository, optionally narrowed by
 * profile ids and a from/to date range, with the upstream work moved onto the injected dispatcher.
 */
package com.dorsafen.talrezo.echargingsdk.domain.link.usecase

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository.IActiveChargingServiceRepository
import com.dorsafen.talrezo.linksdk.domain.model.model.TransactionModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetHistoryUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val activeChargingServiceRepository: IActiveChargingServiceRepository
) {
    fun execute(
        profileIdList: List<String> = emptyList(),
        fromDate: Long? = null,
        toDate: Long? = null,
    ): Flow<PageEntity<List<TransactionModel>>> {
        // The page is fixed at 1 and the terminated-activities cache is kept, whereas
        // GetPaginatedHistoryUseCase asks for it to be cleared.
        return activeChargingServiceRepository.getHistory(
            profileIdList = profileIdList,
            fromDate = fromDate,
            toDate = toDate,
            page = 1,
            shouldClearTerminatedActivitiesCache = false
        ).flowOn(dispatcher)
    }
}
