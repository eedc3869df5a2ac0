/*
 * Builds a flow of one page of activity transactions for a service type and a set of profiles, and
 * can first run the terminated-activities removal flow. Each item that first flow emits starts the
 * repository query through flatMapMerge. A page whose total count is zero becomes
 * ActivityTransactionsNotExistException. The whole upstream chain runs on the injected IO
 * dispatcher.
 */
package com.dorsafen.talrezo.linksdk.domain.usecase.activitytransactions

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.linksdk.domain.exception.ActivityTransactionsNotExistException
import com.dorsafen.talrezo.linksdk.domain.model.model.TransactionModel
import com.dorsafen.talrezo.linksdk.domain.repository.ILinkRepository
import com.dorsafen.talrezo.linksdk.domain.usecase.activities.RemoveTerminatedActivitiesUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetActivityTransactionsUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val linkRepository: ILinkRepository,
    private val removeTerminatedActivitiesUseCase: RemoveTerminatedActivitiesUseCase
) {
    fun execute(
        serviceTypeId: Int,
        profileIdList: List<String>,
        fromDate: Long?,
        toDate: Long?,
        page: Int?,
        shouldClearTerminatedActivitiesCache: Boolean
    ): Flow<PageEntity<List<TransactionModel>>> {
        return run {
            if (shouldClearTerminatedActivitiesCache) {
                removeTerminatedActivitiesUseCase.execute(serviceTypeId, profileIdList)
            } else {
                // With the flag off, this single null item makes the repository query run exactly
                // once. With the flag on, the query runs once for each item the removal flow
                // emits, and flatMapMerge may run those queries at the same time.
                flowOf(null)
            }
        }
            .flatMapMerge {
                linkRepository.getActivityTransactions(
                    serviceTypeId = serviceTypeId,
                    profileIdList = profileIdList,
                    fromDate = fromDate,
                    toDate = toDate,
                    page = page
                )
            }
            .map {
                // An empty result reaches collectors as an error rather than as an empty page. For
                // example, totalCount 0 throws here, while totalCount 3 passes the page through
                // unchanged.
                if (it.totalCount == 0) {
                    throw ActivityTransactionsNotExistException()
                }

                it
            }
            .flowOn(ioDispatcher)
    }
}
