/*
 * Declares the operations on a profile's charging services: listing active, terminated and past
 * ones, starting, updating and ending a service, and watching activity steps. Each operation
 * returns a Flow rather than a plain value.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.provision.ECActivityStepStatus
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.provision.ECServiceInfo
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import com.dorsafen.talrezo.linksdk.domain.model.model.TransactionModel
import kotlinx.coroutines.flow.Flow

interface IActiveChargingServiceRepository {

    @Throws(NetworkException::class)
    fun getActiveChargingServices(
        profileIdList: List<String>,
        cacheMode: CacheMode
    ): Flow<List<ActiveServicesModel>>

    /**
     * The page number and both date bounds may be null, and results come wrapped in a PageEntity.
     */
    @Throws(NetworkException::class)
    fun getHistory(
        profileIdList: List<String>,
        fromDate: Long?,
        toDate: Long?,
        page: Int?,
        shouldClearTerminatedActivitiesCache: Boolean
    ): Flow<PageEntity<List<TransactionModel>>>

    fun getTerminatedChargingServices(): Flow<List<ActiveServicesModel>>

    @Throws(NetworkException::class)
    fun activateChargingService(
        profileId: String,
        locationId: String,
        offerId: String,
        serviceInfo: ECServiceInfo,
    ): Flow<ActiveServicesModel>

    @Throws(NetworkException::class)
    fun getActivityUpdates(): Flow<LBActivityStep>

    /**
     * Takes profileId before activityStepId, while terminateChargingService takes them in the
     * opposite order. Use named arguments to avoid swapping the two IDs.
     */
    @Throws(NetworkException::class)
    fun updateChargingService(
        profileId: String,
        activityStepId: String,
        newStatus: ECActivityStepStatus
    ): Flow<ActiveServicesModel>

    @Throws(NetworkException::class)
    fun terminateChargingService(
        activityStepId: String,
        profileId: String,
        newStatus: ECActivityStepStatus
    ): Flow<Boolean>

    fun getActiveChargingServiceById(
        id: String,
    ): Flow<ActiveServicesModel?>

    /**
     * Unlike terminateChargingService, this takes no profile or status and declares no
     * NetworkException. It emits an Int rather than a Boolean.
     */
    fun terminateCachedChargingService(
        activityStepId: String
    ): Flow<Int>

    fun clearAllData(): Flow<Unit>
}
