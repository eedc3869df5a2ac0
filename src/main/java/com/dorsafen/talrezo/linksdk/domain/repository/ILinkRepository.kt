/*
 * Declares the flow-based contract the activities use cases rely on to read, terminate and delete
 * activities and to page through their transactions. Reads are filtered by service type and, for
 * most calls, a list of profile ids. Every operation returns a Flow, so each caller chooses how to
 * collect it.
 */
package com.dorsafen.talrezo.linksdk.domain.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import com.dorsafen.talrezo.linksdk.domain.model.model.TransactionModel
import kotlinx.coroutines.flow.Flow

interface ILinkRepository {
    fun getActivities(
        serviceTypeId: Int,
        profileIdList: List<String>,
        cacheMode: CacheMode?
    ): Flow<List<ActiveServicesModel>>

    fun getTerminatedActivities(
        serviceTypeId: Int
    ): Flow<List<ActiveServicesModel>>

    fun removeTerminatedCachedActivities(
        serviceTypeId: Int,
        profileIdList: List<String>
    ): Flow<Int>

    fun terminateCachedActivity(
        activityStepId: String
    ): Flow<Int>

    fun deleteAllActivities(
        serviceTypeId: Int? = null
    ): Flow<Unit>

    fun getActivityById(
        id: String
    ): Flow<ActiveServicesModel?>

    /**
     * Takes nullable date bounds and a nullable page number, and wraps the transaction list in a
     * PageEntity.
     */
    fun getActivityTransactions(
        serviceTypeId: Int,
        profileIdList: List<String>,
        fromDate: Long?,
        toDate: Long?,
        page: Int?
    ): Flow<PageEntity<List<TransactionModel>>>
}
