/*
 * Exposes electric-charging activity data. Most calls go to the link services manager with the
 * ELECTRIC digital service type id fixed, and live activity updates come from the SSE manager.
 * Every method returns the underlying flow unchanged, so caching, paging and error behaviour come
 * from those managers.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.provider

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.linksdk.application.LinkServicesManager
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import com.dorsafen.talrezo.linksdk.domain.model.model.TransactionModel
import com.dorsafen.talrezo.notificationssdk.application.SseManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class LinkProvider @Inject constructor(
    private val linkServicesManager: LinkServicesManager,
    private val sseManager: SseManager
) {

    /**
     * Filters by the ELECTRIC type id. profileIdList and cacheMode are forwarded as given.
     */
    fun getActiveChargingServices(profileIdList: List<String>, cacheMode: CacheMode): Flow<List<ActiveServicesModel>> {
        return linkServicesManager.getActivities(
            serviceTypeId = DigitalServiceType.ELECTRIC.id,
            profileIdList = profileIdList,
            cacheMode = cacheMode
        )
    }

    fun getHistory(
        profileIdList: List<String>,
        fromDate: Long?,
        toDate: Long?,
        page: Int?,
        shouldClearTerminatedActivitiesCache: Boolean
    ): Flow<PageEntity<List<TransactionModel>>> {
        // fromDate, toDate and page are nullable and passed through unchanged, so any default for
        // a missing bound or page is set by getActivityTransactions.
        return linkServicesManager.getActivityTransactions(
            serviceTypeId = DigitalServiceType.ELECTRIC.id,
            profileIdList = profileIdList,
            fromDate = fromDate,
            toDate = toDate,
            page = page,
            shouldClearTerminatedActivitiesCache = shouldClearTerminatedActivitiesCache
        )
    }

    fun getActivityUpdates(): Flow<LBActivityStep> {
        // Live updates here come from the SSE manager, not from the provision-manager events in
        // LinkBeyondProvider, and the element type is non-null.
        return sseManager.getActivityUpdateEvents()
    }

    fun getAllTerminatedServices(): Flow<List<ActiveServicesModel>> {
        // Only the type id is passed, so terminated activities are not filtered by profile here.
        return linkServicesManager.getTerminatedActivities(DigitalServiceType.ELECTRIC.id)
    }

    fun getActiveServiceById(id: String): Flow<ActiveServicesModel?> {
        // No ELECTRIC type filter is applied to this lookup. The element type is nullable, so
        // collectors must handle a missing activity.
        return linkServicesManager.getActivityById(id)
    }

    fun terminateActiveServices(id: String): Flow<Int> {
        // Despite the plural name, this terminates one cached activity by id. The meaning of the
        // emitted Int comes from terminateCachedActivity.
        return linkServicesManager.terminateCachedActivity(id)
    }

    fun clearAllData() : Flow<Unit> {
        // Unlike the other methods, no type id is passed to clearUserData.
        return linkServicesManager.clearUserData()
    }
}
