/*
 * Fetches one requested page of transaction history through the repository, filtered by profile
 * ids and optional dates, with upstream work shifted onto the injected dispatcher.
 */
package com.dorsafen.talrezo.echargingsdk.domain.link.usecase

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository.IActiveChargingServiceRepository
import com.dorsafen.talrezo.linksdk.domain.model.model.TransactionModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetPaginatedHistoryUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val activeChargingServiceRepository: IActiveChargingServiceRepository
) {
    @Throws(NetworkException::class)
    fun execute(
        profileIdList: List<String>,
        fromDate: Long?,
        toDate: Long?,
        page: Int?
    ): Flow<PageEntity<List<TransactionModel>>> {
        // Each call asks the repository to clear its terminated-activities cache; page passes
        // through as given, possibly null.
        return activeChargingServiceRepository.getHistory(
            profileIdList = profileIdList,
            fromDate = fromDate,
            toDate = toDate,
            page = page,
            shouldClearTerminatedActivitiesCache = true
        ).flowOn(dispatcher)
    }
}
