/*
 * Exposes one profile's activity data for the service type DigitalServiceType.COOLTRA as flows.
 * Queries go to a LinkServicesManager behind a Dagger Lazy, so the manager is created only on the
 * first get(). Live changes come from the SSE activity event stream instead. The shared mapper
 * turns raw activities or SSE events into ActiveScooterModel.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.link.provider

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import com.dorsafen.talrezo.cooltrasdk.infrastructure.map.mapper.ActiveScooterModelMapper
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.linksdk.application.LinkServicesManager
import com.dorsafen.talrezo.linksdk.domain.model.enums.ActivityStatusEnum
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import com.dorsafen.talrezo.linksdk.domain.model.model.TransactionModel
import com.dorsafen.talrezo.notificationssdk.application.SseManager
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class LinkProvider @Inject constructor(
    private val linkServicesManager: Lazy<LinkServicesManager>,
    private val sseManager: SseManager,
    private val activeScooterModelMapper: ActiveScooterModelMapper
) {
    fun getActiveScooterService(
        isSseFallback: Boolean,
        isRetry: Boolean,
        profileId: String,
        cacheMode: CacheMode?,
    ): Flow<ActiveScooterModel?> {
        return linkServicesManager
            .get()
            .getActivities(
                DigitalServiceType.COOLTRA.id,
                profileIdList = listOf(profileId),
                cacheMode = cacheMode
            )
            .catch { emit(emptyList()) }
            .distinctUntilChanged()
            .map { services ->
                services?.findLast { activeServicesModel ->
                    activeServicesModel.status == ActivityStatusEnum.ACTIVE
                }
                    ?.let {
                        activeScooterModelMapper.mapToActiveScooterModel(
                            it,
                            isSseFallback,
                            isRetry
                        )
                    }
            }
    }

    /**
     * Forwards the range, page and cache-clearing flag unchanged, with the single profile id
     * wrapped in a list. Errors are not caught here, unlike in getActiveScooterService.
     */
    fun getScootersHistory(
        profileId: String,
        fromDate: Long?,
        toDate: Long?,
        page: Int?,
        shouldClearTerminatedActivitiesCache: Boolean
    ): Flow<PageEntity<List<TransactionModel>>> {
        return linkServicesManager
            .get()
            .getActivityTransactions(
                DigitalServiceType.COOLTRA.id,
                profileIdList = listOf(profileId),
                fromDate = fromDate,
                toDate = toDate,
                page = page,
                shouldClearTerminatedActivitiesCache = shouldClearTerminatedActivitiesCache
            )
    }

    fun getActivityScooterUpdates(): Flow<ActiveScooterModel> {
        // Uses the mapper overload that takes only the event, with no fallback or retry flags, so
        // every SSE event produces one model.
        return sseManager.getActivityUpdateEvents().map {
            activeScooterModelMapper.mapToActiveScooterModel(it)
        }
    }

    fun getAllTerminatedScooterServices(): Flow<List<ActiveServicesModel>> {
        return linkServicesManager
            .get()
            .getTerminatedActivities(DigitalServiceType.COOLTRA.id)
    }

    /**
     * Passes the id to terminateCachedActivity and returns that call's Int flow as it is.
     */
    fun terminateActiveScooterServices(id: String): Flow<Int> {
        return linkServicesManager
            .get()
            .terminateCachedActivity(id)
    }

    fun clearAllData(): Flow<Unit> {
        return linkServicesManager
            .get()
            .clearUserData()
    }
}
