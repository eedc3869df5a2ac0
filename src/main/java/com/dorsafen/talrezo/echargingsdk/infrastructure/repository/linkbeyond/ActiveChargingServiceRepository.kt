/*
 * Routes charging-service commands to the LinkBeyond provider and reads stored state from the link
 * provider. Activation, update and termination first set the profile as the user id on
 * linkBeyondProvider. They then convert the EC status or service info to its LB form with
 * ServiceDataMapper and re-emit the mapped results. Termination also removes the cached service
 * afterwards and reports whether anything was removed. Queries, history and data clearing pass
 * straight through to linkProvider.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.repository.linkbeyond

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.provision.ECActivityStepStatus
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.provision.ECServiceInfo
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository.IActiveChargingServiceRepository
import com.dorsafen.talrezo.echargingsdk.infrastructure.mapper.linkbeyond.ServiceDataMapper
import com.dorsafen.talrezo.echargingsdk.infrastructure.provider.LinkBeyondProvider
import com.dorsafen.talrezo.echargingsdk.infrastructure.provider.LinkProvider
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import com.dorsafen.talrezo.linksdk.domain.model.model.TransactionModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull

class ActiveChargingServiceRepository @Inject constructor(
    private val linkBeyondProvider: LinkBeyondProvider,
    private val linkProvider: LinkProvider,
    private val serviceDataMapper: ServiceDataMapper
): IActiveChargingServiceRepository {
    override fun activateChargingService(
        profileId: String,
        locationId: String,
        offerId: String,
        serviceInfo: ECServiceInfo
    ): Flow<ActiveServicesModel> = flow {
        // This runs inside the flow builder, so the user id is set only when a collector starts,
        // not when the method is called.
        linkBeyondProvider.setUserId(profileId)

        // The mapper returns null for some service data, and mapNotNull drops those emissions, so
        // a provider emission may yield nothing downstream.
        linkBeyondProvider
            .activateChargingService(locationId, offerId, serviceDataMapper.mapToLBServiceInfo(serviceInfo))
            .mapNotNull { model ->
                serviceDataMapper.mapToECActiveServiceModel(model.serviceData, profileId)
            }
            .collect { emit(it) }
    }

    override fun updateChargingService(
        profileId: String,
        activityStepId: String,
        newStatus: ECActivityStepStatus
    ): Flow<ActiveServicesModel> = flow {
        linkBeyondProvider.setUserId(profileId)

        // The EC status is converted to its LinkBeyond activity-step status before the request.
        linkBeyondProvider
            .updateActiveChargingService(activityStepId, serviceDataMapper.mapToLBActivityStepStatus(newStatus))
            .mapNotNull { model ->
                serviceDataMapper.mapToECActiveServiceModel(model.serviceData, profileId)
            }
            .collect { emit(it) }
    }

    override fun terminateChargingService(
        activityStepId: String,
        profileId: String,
        newStatus: ECActivityStepStatus
    ): Flow<Boolean> = flow {
        linkBeyondProvider.setUserId(profileId)

        // For each emission of the remote update, the cached service for the same activity step is
        // removed.
        linkBeyondProvider
            .updateActiveChargingService(activityStepId, serviceDataMapper.mapToLBActivityStepStatus(newStatus))
            .collect {
                // Only the first count is taken from the cache flow; first() throws
                // NoSuchElementException if that flow completes without emitting.
                val terminatedCount = terminateCachedChargingService(activityStepId).first()

                // A count of 1 emits true; a count of 0 emits false.
                emit(terminatedCount > 0)
            }
    }

    override fun getActiveChargingServices(
        profileIdList: List<String>,
        cacheMode: CacheMode
    ): Flow<List<ActiveServicesModel>> {
        // The cache mode is forwarded unchanged, so reading cached or remote data is decided by
        // linkProvider.
        return linkProvider.getActiveChargingServices(profileIdList, cacheMode)
    }

    override fun terminateCachedChargingService(
        activityStepId: String
    ): Flow<Int> {
        return linkProvider.terminateActiveServices(activityStepId)
    }

    override fun getActiveChargingServiceById(
        id: String
    ): Flow<ActiveServicesModel?> {
        return linkProvider.getActiveServiceById(id)
    }

    override fun getTerminatedChargingServices(): Flow<List<ActiveServicesModel>> {
        return linkProvider.getAllTerminatedServices()
    }

    override fun getActivityUpdates(): Flow<LBActivityStep> {
        return linkProvider.getActivityUpdates()
    }

    override fun getHistory(
        profileIdList: List<String>,
        fromDate: Long?,
        toDate: Long?,
        page: Int?,
        shouldClearTerminatedActivitiesCache: Boolean
    ): Flow<PageEntity<List<TransactionModel>>> {
        // The nullable date range and page are forwarded as given, along with the flag for
        // clearing terminated-activity cache.
        return linkProvider.getHistory(profileIdList, fromDate, toDate, page, shouldClearTerminatedActivitiesCache)
    }

    override fun clearAllData(): Flow<Unit> {
        return linkProvider.clearAllData()
    }

}
