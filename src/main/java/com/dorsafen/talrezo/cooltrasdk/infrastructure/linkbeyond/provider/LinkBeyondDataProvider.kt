/*
 * Wraps the LinkBeyond SDK for scooter sharing: it binds and clears the SDK user, looks up nearby
 * scooters and pin cards, and activates or updates a scooter service. Each query builds a cold
 * flow that calls a discovery or provision manager only when collected, and emits that call's
 * single result. Every query flow passes through the same token-refresh wrapper, which uses the
 * authentication manager. The managers come through dagger Lazy, so none is created until a flow
 * that needs it is first collected.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.provider

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.infrastructure.retryWhenUnauthorized
import com.dorsafen.linkbeyond.sdk.application.LBDiscoveryManager
import com.dorsafen.linkbeyond.sdk.application.LBProvisionManager
import com.dorsafen.linkbeyond.sdk.application.LinkBeyondSDK
import com.dorsafen.linkbeyond.sdk.domain.common.LBFilterRequest
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBDistanceUnit
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoCoordinate
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMe
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.pincard.LBPinCard
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBUserActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBActivityStepStatus
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBServiceInfo
import com.dorsafen.talrezo.authenticationsdk.application.AuthenticationManager
import com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.model.PinCardRequest
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

internal class LinkBeyondDataProvider @Inject constructor(
    private val linkBeyondSDK: LinkBeyondSDK,
    private val discoveryManager: Lazy<LBDiscoveryManager>,
    private val provisionManager: Lazy<LBProvisionManager>,
    private val authenticationManager: AuthenticationManager,
) {
    companion object {
        private const val SCOOTER_SHARING = "SCOOTER_SHARING"
        /**
         * A single shared filter that limits nearMe results to the SCOOTER_SHARING type with no
         * property constraints; only getNearbyScooters uses it.
         */
        private val SCOOTER_SHARING_FILTER = LBFilterRequest(
            propertyList = emptyList(),
            typeList = listOf(SCOOTER_SHARING)
        )
    }

    fun setUserId(profileId: String) {
        linkBeyondSDK.setUserId(profileId)
    }

    fun logout() {
        // Clears only the SDK's user and session; the authentication manager is not touched here.
        linkBeyondSDK.clearUserAndSession()
    }

    fun getNearbyScooters(
        latitude: Double,
        longitude: Double,
        radius: Double,
        isFull: Boolean
    ): Flow<LBNearMe> {
        // The unit is fixed to meters, so a radius of 500.0 means 500 m; each collection makes a
        // new nearMe call.
        return flow {
            emit(
                discoveryManager.get().nearMe(
                    location = LBGeoCoordinate(latitude, longitude),
                    radiusDistance = radius,
                    distanceUnit = LBDistanceUnit.UNIT_METERS,
                    isFull = isFull,
                    filter = SCOOTER_SHARING_FILTER
                )
            )
        }.refreshTokenOnUnauthorized()
    }

    /**
     * Publisher ids and location are passed through from the request unchanged.
     */
    fun getScootersPinCard(request: PinCardRequest): Flow<LBPinCard> {
        return flow {
            emit(
                discoveryManager.get().getPinCard(
                    nearMePublisherList = request.publisherIdList,
                    location = request.location
                )
            )
        }.refreshTokenOnUnauthorized()
    }

    fun activateScooterService(
        locationId: String,
        offerId: String,
        serviceInfo: LBServiceInfo
    ): Flow<LBUserActivityStep> {
        // Named arguments map the parameters even though the call lists them in a different order
        // from the signature.
        return flow {
            emit(
                provisionManager.get().activateService(
                    offerId = offerId,
                    serviceInfo = serviceInfo,
                    locationId = locationId
                )
            )
        }.refreshTokenOnUnauthorized()
    }

    fun updateScooterServiceStatus(
        activityStepId: String,
        newActivityStepStatus: LBActivityStepStatus
    ): Flow<LBUserActivityStep> {
        return flow {
            emit(
                provisionManager.get().updateServiceStatus(
                    activityStepId = activityStepId,
                    newActivityStepStatus = newActivityStepStatus
                )
            )
        }.refreshTokenOnUnauthorized()
    }

    // Refreshes the auth token and retries when a call fails with a "403 Forbidden" network error.
    private fun <T> Flow<T>.refreshTokenOnUnauthorized(): Flow<T> {
        // The condition is true only for a NetworkException whose message contains "403
        // Forbidden", so "HTTP 403 Forbidden" matches, while a null message or any other exception
        // type gives false. The refresh action suspends until refreshToken emits; first() throws
        // if that flow completes without emitting.
        return retryWhenUnauthorized(
            additionalCondition = {
                if (it is NetworkException) {
                    it.errorMessage?.contains("403 Forbidden") ?: false
                } else {
                    false
                }
            },
            refreshTokenAction = {
                authenticationManager.refreshToken().first()
            }
        )
    }
}
