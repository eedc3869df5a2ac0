package com.dorsafen.talrezo.cooltrasdk.domain.link.usecase

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.cooltrasdk.domain.link.model.ScooterTransactionModel
import com.dorsafen.talrezo.cooltrasdk.domain.link.repository.IScooterHistoryRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Retrieves the history of scooter transactions for a given profile ID.
 *
 * @property scooterHistoryRepository The repository for fetching scooter transaction histories.
 */
class GetScooterHistoryUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val scooterHistoryRepository: IScooterHistoryRepository
) {

    /**
     * Executes the use case to fetch scooter transaction history.
     *
     * @param profileId The identifier of the profile.
     * @param fromDate Optional start date filter.
     * @param toDate Optional end date filter.
     * @param page The page number for pagination.
     * @param shouldClearTerminatedActivitiesCache Whether to clear the terminated activities from cache.
     * @return A flow of paged [ScooterTransactionModel] objects.
     */
    fun execute(
        profileId: String,
        fromDate: Long? = null,
        toDate: Long? = null,
        page: Int = 1,
        shouldClearTerminatedActivitiesCache: Boolean = true
    ): Flow<PageEntity<List<ScooterTransactionModel>>> {
        // flowOn moves only the upstream repository work to ioDispatcher, and collectors keep
        // their own context. Callers who omit arguments get page 1, no date filters, and a cleared
        // terminated-activities cache unless they pass false.
        return scooterHistoryRepository.getScootersHistory(
            profileId = profileId,
            fromDate = fromDate,
            toDate = toDate,
            page = page,
            shouldClearTerminatedActivitiesCache = shouldClearTerminatedActivitiesCache
        ).flowOn(ioDispatcher)
    }

}
