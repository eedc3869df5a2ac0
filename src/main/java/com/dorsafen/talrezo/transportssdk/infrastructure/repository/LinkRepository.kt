/*
 * Implements ILinkRepository by splitting calls between two providers. setUserId, the product
 * list, service activation and step-status updates go to LinkBeyondDataProvider. Active
 * activities, the activity-update stream and data clearing go to LinkProvider. No state is kept
 * here, and every Flow is returned untouched.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.listcard.LBListCardObject
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBUserActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBActivityStepStatus
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBServiceInfo
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import com.dorsafen.talrezo.transportssdk.domain.link.ILinkRepository
import com.dorsafen.talrezo.transportssdk.infrastructure.link.provider.LinkProvider
import com.dorsafen.talrezo.transportssdk.infrastructure.linkbeyond.provider.LinkBeyondDataProvider

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

internal class LinkRepository @Inject constructor(
    private val linkBeyondDataProvider: LinkBeyondDataProvider,
    private val linkProvider: LinkProvider
) : ILinkRepository {

    /**
     * The argument is named profileId but is given to the provider as the user id. Whether later
     * LinkBeyondDataProvider calls rely on it being set first is up to that provider.
     */
    override fun setUserId(profileId: String) {
        linkBeyondDataProvider.setUserId(profileId)
    }

    override fun getTipProductsList(): Flow<List<LBListCardObject>> {
        return linkBeyondDataProvider.getTipProductsList()
    }

    /**
     * Unlike setUserId, the profile id here goes to LinkProvider together with the cache mode.
     */
    override fun getActiveActivities(
        profileId: String,
        cacheMode: CacheMode
    ): Flow<List<ActiveServicesModel>> {
        return linkProvider.getActiveActivities(profileId, cacheMode)
    }

    /**
     * Takes no arguments, so which activities the emitted steps belong to is determined by
     * LinkProvider.
     */
    override fun getActivityUpdates(): Flow<LBActivityStep> {
        return linkProvider.getActivityUpdates()
    }

    /**
     * The three values are forwarded in the same order to LinkBeyondDataProvider.activateService.
     */
    override fun activateService(
        locationId: String,
        offerId: String,
        serviceInfo: LBServiceInfo
    ): Flow<LBUserActivityStep> {
        return linkBeyondDataProvider.activateService(locationId, offerId, serviceInfo)
    }

    override fun updateServiceStatus(
        activityStepId: String,
        newActivityStepStatus: LBActivityStepStatus
    ): Flow<LBUserActivityStep> {
        return linkBeyondDataProvider.updateServiceStatus(
            activityStepId,
            newActivityStepStatus
        )
    }

    override fun clearLinkSdkAllData(): Flow<Unit> {
        return linkProvider.clearAllData()
    }
}
