/*
 * Gives one entry point to the link SDK's activity operations by forwarding each call, with its
 * arguments unchanged, to one injected use case and handing back that use case's Flow untouched.
 * The class keeps no state of its own and collects none of the flows it returns, so the caller
 * chooses when and in which scope they are collected. Any caching, termination or deletion rules
 * live inside the use cases, not here.
 */
package com.dorsafen.talrezo.linksdk.application

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import com.dorsafen.talrezo.linksdk.domain.model.model.TransactionModel
import com.dorsafen.talrezo.linksdk.domain.usecase.activities.DeleteAllActivitiesUseCase
import com.dorsafen.talrezo.linksdk.domain.usecase.activities.GetActivitiesUseCase
import com.dorsafen.talrezo.linksdk.domain.usecase.activities.GetActivityByIdUseCase
import com.dorsafen.talrezo.linksdk.domain.usecase.activities.GetTerminatedActivitiesUseCase
import com.dorsafen.talrezo.linksdk.domain.usecase.activities.RemoveTerminatedActivitiesUseCase
import com.dorsafen.talrezo.linksdk.domain.usecase.activities.TerminateCachedActivityUseCase
import com.dorsafen.talrezo.linksdk.domain.usecase.activitytransactions.GetActivityTransactionsUseCase
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * The seven use cases are supplied through constructor injection, so each dependency is fixed for
 * the life of the instance.
 */
class LinkServicesManager @Inject constructor(
    private val getActivitiesUseCase: GetActivitiesUseCase,
    private val getActivityByIdUseCase: GetActivityByIdUseCase,
    private val getTerminatedActivitiesUseCase: GetTerminatedActivitiesUseCase,
    private val getActivityTransactionsUseCase: GetActivityTransactionsUseCase,
    private val terminateCachedActivityUseCase: TerminateCachedActivityUseCase,
    private val removeTerminatedActivitiesUseCase: RemoveTerminatedActivitiesUseCase,
    private val deleteAllActivitiesUseCase: DeleteAllActivitiesUseCase
) {

    /**
     * The cacheMode argument is nullable and is passed through as is, so a null value is left for
     * the use case to interpret.
     */
    fun getActivities(
        serviceTypeId: Int,
        profileIdList: List<String>,
        cacheMode: CacheMode?
    ): Flow<List<ActiveServicesModel>> {
        return getActivitiesUseCase.execute(serviceTypeId, profileIdList, cacheMode)
    }

    /**
     * The flow's element is nullable, so collectors must handle a null activity for the given step
     * id.
     */
    fun getActivityById(
        activityStepId: String,
    ): Flow<ActiveServicesModel?> {
        return getActivityByIdUseCase.execute(activityStepId)
    }

    fun getTerminatedActivities(
        serviceTypeId: Int,
    ): Flow<List<ActiveServicesModel>> {
        return getTerminatedActivitiesUseCase.execute(serviceTypeId)
    }

    /**
     * Named arguments keep the two nullable Long bounds, fromDate and toDate, from being swapped
     * by mistake. Each result is wrapped in a PageEntity, so paging details come with the
     * transaction list.
     */
    fun getActivityTransactions(
        serviceTypeId: Int,
        profileIdList: List<String>,
        fromDate: Long?,
        toDate: Long?,
        page: Int?,
        shouldClearTerminatedActivitiesCache: Boolean
    ): Flow<PageEntity<List<TransactionModel>>> {
        return getActivityTransactionsUseCase.execute(
            serviceTypeId = serviceTypeId,
            profileIdList = profileIdList,
            fromDate = fromDate,
            toDate = toDate,
            page = page,
            shouldClearTerminatedActivitiesCache = shouldClearTerminatedActivitiesCache
        )
    }

    /**
     * The Int emitted here comes straight from the use case and is not checked or changed by this
     * class.
     */
    fun terminateCachedActivity(
        activityStepId: String
    ): Flow<Int> {
        return terminateCachedActivityUseCase.execute(activityStepId)
    }

    fun removeTerminatedActivities(
        serviceTypeId: Int,
        profileIdList: List<String>
    ): Flow<Int> {
        return removeTerminatedActivitiesUseCase.execute(serviceTypeId, profileIdList)
    }

    /**
     * This calls the same use case as clearUserData, but passes a service type id to it.
     */
    fun deleteAllActivitiesByType(serviceTypeId: Int): Flow<Unit> {
        return deleteAllActivitiesUseCase.execute(serviceTypeId)
    }

    /**
     * This calls execute with no arguments, which is the form that takes no service type id.
     */
    fun clearUserData(): Flow<Unit> {
        return deleteAllActivitiesUseCase.execute()
    }

    /**
     * This simply delegates to clearUserData, so the two methods return the same flow and do the
     * same work.
     */
    fun clearAllData(): Flow<Unit> {
        return clearUserData()
    }
}
