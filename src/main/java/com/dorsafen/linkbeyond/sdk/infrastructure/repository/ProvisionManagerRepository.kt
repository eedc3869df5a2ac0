/*
 * Exposes provisioning-service operations to the domain layer by delegating each call to one of
 * three data providers. Step-changing operations and the list queries go to the remote provider,
 * which returns flows; each is turned into a single suspending result by awaiting its first
 * emission. The two event methods instead return the server-sent-event providers' flows unchanged,
 * so their consumers receive a continuing stream. The class holds no state of its own, and nothing
 * here requires calls in a particular order.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.repository

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityMessage
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBHistory
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBServiceData
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBUserActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBActivateActivityStepRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBHistoryRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBPayActivityStepRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBUserActivitiesRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBUserActivityStepRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.repository.IProvisionManagerRepository
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider.ProvisionManagerRemoteDataProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider.serversentevent.ActivityMessageEventDataProvider
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider.serversentevent.ActivityUpdateEventDataProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Implements the domain repository interface, so callers depend only on that interface while the
 * concrete providers are supplied through the constructor.
 */
class ProvisionManagerRepository(
    private val provisionManagerRemoteDataProvider: ProvisionManagerRemoteDataProvider,
    private val activityUpdateEventDataProvider: ActivityUpdateEventDataProvider,
    private val activityMessageEventDataProvider: ActivityMessageEventDataProvider
) : IProvisionManagerRepository {

    /**
     * The annotation only declares NetworkException for Java callers, since Kotlin does not check
     * exceptions; nothing here catches or wraps errors, so anything thrown by the provider's flow
     * reaches the caller.
     */
    @Throws(NetworkException::class)
    override suspend fun abortService(payActivityStepRequest: LBPayActivityStepRequest): LBUserActivityStep {
        // first() suspends until the flow emits, returns that value and cancels the rest of the
        // flow; if the flow completes without emitting it throws NoSuchElementException. The other
        // step methods below follow this same pattern.
        return provisionManagerRemoteDataProvider.abortService(payActivityStepRequest).first()
    }

    @Throws(NetworkException::class)
    override suspend fun payService(payActivityStepRequest: LBPayActivityStepRequest): LBUserActivityStep {
        return provisionManagerRemoteDataProvider.payService(payActivityStepRequest).first()
    }

    @Throws(NetworkException::class)
    override suspend fun activateService(activateActivityStepRequest: LBActivateActivityStepRequest): LBUserActivityStep {
        return provisionManagerRemoteDataProvider.activateService(activateActivityStepRequest).first()
    }

    @Throws(NetworkException::class)
    override suspend fun extendService(userActivityStepRequest: LBUserActivityStepRequest): LBUserActivityStep {
        return provisionManagerRemoteDataProvider.extendService(userActivityStepRequest).first()
    }

    @Throws(NetworkException::class)
    override suspend fun refreshService(userActivityStepRequest: LBUserActivityStepRequest): LBUserActivityStep {
        return provisionManagerRemoteDataProvider.refreshService(userActivityStepRequest).first()
    }

    @Throws(NetworkException::class)
    override suspend fun updateServiceStatus(userActivityStepRequest: LBUserActivityStepRequest): LBUserActivityStep {
        return provisionManagerRemoteDataProvider.updateServiceStatus(userActivityStepRequest).first()
    }

    override suspend fun getActiveServices(userActivitiesRequest: LBUserActivitiesRequest): List<LBServiceData> {
        return provisionManagerRemoteDataProvider.getActiveServices(userActivitiesRequest).first()
    }

    override suspend fun getHistory(historyRequest: LBHistoryRequest): List<LBHistory> {
        // The interface name getHistory maps to the provider's getServiceHistory here; the request
        // passes through unchanged.
        return provisionManagerRemoteDataProvider.getServiceHistory(historyRequest).first()
    }

    /**
     * Not suspending and without first(): the provider's flow is returned as is, so collection and
     * its lifetime stay with the caller, who receives every emitted step.
     */
    override fun getActivityUpdateEvents(): Flow<LBActivityStep> {
        return activityUpdateEventDataProvider.getEventFlow()
    }

    /**
     * Same pass-through as the update events, for activity messages from the second event
     * provider.
     */
    override fun getActivityMessageEvents(): Flow<LBActivityMessage> {
        return activityMessageEventDataProvider.getEventFlow()
    }
}
