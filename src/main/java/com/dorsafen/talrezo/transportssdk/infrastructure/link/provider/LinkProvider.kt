/*
 * Wraps the link services manager and the SSE manager so repositories can read transport
 * activities, paged transaction history and live activity updates, or clear link data, all as
 * flows. Every link-manager call passes the transports service type and a single-profile list. The
 * link manager is a Dagger Lazy, so it is created on the first get() rather than when this
 * provider is built.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.link.provider

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.linksdk.application.LinkServicesManager
import com.dorsafen.talrezo.linksdk.domain.exception.ActiveServicesNotExistException
import com.dorsafen.talrezo.linksdk.domain.model.enums.ActivityStatusEnum
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import com.dorsafen.talrezo.linksdk.domain.model.model.TransactionModel
import com.dorsafen.talrezo.notificationssdk.application.SseManager
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class LinkProvider @Inject constructor(
    private val linkServicesManager: Lazy<LinkServicesManager>,
    private val sseManager: SseManager
) {

    /**
     * Keeps only ACTIVE entries, so three activities with one ACTIVE yield a one-element list.
     */
    fun getActiveActivities(profileId: String, cacheMode: CacheMode): Flow<List<ActiveServicesModel>> {
        return linkServicesManager.get().getActivities(
            serviceTypeId = DigitalServiceType.TRANSPORTS.id,
            profileIdList = listOf(profileId),
            cacheMode = cacheMode
        ).map { activities ->
            activities.filter { it.status == ActivityStatusEnum.ACTIVE }
        }.catch { e ->
            if (e is ActiveServicesNotExistException) {
                // A missing-services error becomes an ordinary empty result, so collectors see no
                // activities instead of a failure.
                emit(emptyList())
            } else {
                // Any other error reaches the collector unchanged.
                throw e
            }
        }
    }

    /**
     * Null dates and a null page are passed through unchanged to the link manager.
     */
    fun getTransportsHistory(
        profileId: String,
        fromDate: Long?,
        toDate: Long?,
        page: Int?,
        shouldClearTerminatedActivitiesCache: Boolean
    ): Flow<PageEntity<List<TransactionModel>>> {
        return linkServicesManager.get().getActivityTransactions(
            serviceTypeId = DigitalServiceType.TRANSPORTS.id,
            profileIdList = listOf(profileId),
            fromDate = fromDate,
            toDate = toDate,
            page = page,
            shouldClearTerminatedActivitiesCache = shouldClearTerminatedActivitiesCache,
        )
    }

    fun getActivityUpdates(): Flow<LBActivityStep> {
        return sseManager.getActivityUpdateEvents()
    }

    fun clearAllData(): Flow<Unit> {
        return linkServicesManager.get().clearUserData()
    }

}
