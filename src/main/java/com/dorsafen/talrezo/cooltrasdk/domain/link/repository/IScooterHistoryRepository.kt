/*
 * Declares the contract for fetching a profile's scooter transaction history as paged results over
 * a flow.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.link.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.cooltrasdk.domain.link.model.ScooterTransactionModel
import kotlinx.coroutines.flow.Flow

interface IScooterHistoryRepository {

    /**
     * The date bounds and the page may be null.
     */
    fun getScootersHistory(
        profileId: String,
        fromDate: Long?,
        toDate: Long?,
        page: Int?,
        shouldClearTerminatedActivitiesCache: Boolean,
    ): Flow<PageEntity<List<ScooterTransactionModel>>>

}
