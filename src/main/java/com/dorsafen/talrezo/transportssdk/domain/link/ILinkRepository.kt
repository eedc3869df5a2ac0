/*
 * Declares the link-data contract that use cases in this package call. Every operation except
 * setUserId returns a Flow, so the thread choice stays with callers. GetActivityUpdatesUseCase
 * moves collection onto an IO dispatcher, while ClearLinkSdkAllDataUseCase passes its Flow through
 * unchanged.
 */
package com.dorsafen.talrezo.transportssdk.domain.link

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.listcard.LBListCardObject
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBUserActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBActivityStepStatus
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBServiceInfo
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel

import kotlinx.coroutines.flow.Flow

interface ILinkRepository {
    fun getTipProductsList(): Flow<List<LBListCardObject>>
    fun getActivityUpdates(): Flow<LBActivityStep>
    fun activateService(
        locationId: String,
        offerId: String,
        serviceInfo: LBServiceInfo
    ): Flow<LBUserActivityStep>

    fun updateServiceStatus(
        activityStepId: String,
        newActivityStepStatus: LBActivityStepStatus
    ): Flow<LBUserActivityStep>

    /**
     * The cacheMode argument lets each caller choose how cached data is used when reading a
     * profile's active services.
     */
    fun getActiveActivities(
        profileId: String,
        cacheMode: CacheMode
    ): Flow<List<ActiveServicesModel>>

    fun clearLinkSdkAllData(): Flow<Unit>

    /**
     * This is the only member that returns no Flow, so callers get no completion or error signal
     * from a stream.
     */
    fun setUserId(profileId: String)
}
