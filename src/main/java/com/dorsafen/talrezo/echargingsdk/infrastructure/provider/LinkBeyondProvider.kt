/*
 * Wraps the LinkBeyond SDK for e-charging. User session calls go straight to the SDK. Station
 * discovery and charging-service provisioning go through discovery and provision managers that are
 * resolved lazily. Most operations are cold flows that call a manager only when collected and emit
 * its single result. Activating a service and changing its status are also wrapped in a retry
 * helper, whose refresh step asks the authentication manager for a new token when a 403 error is
 * seen.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.provider

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.infrastructure.retryWhenUnauthorized
import com.dorsafen.linkbeyond.sdk.application.LBDiscoveryManager
import com.dorsafen.linkbeyond.sdk.application.LBProvisionManager
import com.dorsafen.linkbeyond.sdk.application.LinkBeyondSDK
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBDistanceUnit
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoCoordinate
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMe
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMePublisher
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.pincard.LBPinCard
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBServiceData
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBUserActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBActivityStepStatus
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBServiceInfo
import com.dorsafen.talrezo.authenticationsdk.application.AuthenticationManager
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Both managers are injected as Lazy, so each is obtained only when a method first calls get() on
 * it. authenticationManager is used only by the token-refresh step in refreshTokenOnUnauthorized.
 */
class LinkBeyondProvider @Inject constructor(
    private val linkBeyondSDK: LinkBeyondSDK,
    private val authenticationManager: AuthenticationManager,
    private val discoveryManager: Lazy<LBDiscoveryManager>,
    private val provisionManager: Lazy<LBProvisionManager>
) {

    fun setUserId(userId: String) {
        linkBeyondSDK.setUserId(userId)
    }

    fun logout() {
        linkBeyondSDK.clearUserAndSession()
    }

    fun getStation(publisherList: List<LBNearMePublisher>, coordinates: LBGeoCoordinate): Flow<LBPinCard> {
        // get() runs inside the flow builder, so the discovery manager is not resolved and no
        // request is made until the flow is collected. Each collection makes a new call.
        return flow { emit(discoveryManager.get().getPinCard(publisherList, coordinates)) }
    }

    fun getNearbyStations(
        coordinates: LBGeoCoordinate,
        radiusDistance: Double,
        distanceUnit: LBDistanceUnit,
        isFull: Boolean
    ): Flow<LBNearMe> {
        return flow { emit(discoveryManager.get().nearMe(coordinates, radiusDistance, distanceUnit, isFull)) }
    }

    /**
     * Unlike activation and status updates, this read and the station lookups are not wrapped in
     * refreshTokenOnUnauthorized, so a 403 error reaches the collector like any other error.
     */
    fun getActiveChargingServices(): Flow<List<LBServiceData>> {
        return flow {
            emit(provisionManager.get().getActiveServiceList())
        }
    }

    fun activateChargingService(
        locationId: String,
        offerId: String,
        serviceInfo: LBServiceInfo,
    ): Flow<LBUserActivityStep> {
        // If the retry helper reruns this flow, the whole block runs again, so activateService is
        // called again with the same offerId, locationId and serviceInfo.
        return flow {
            emit(
                provisionManager.get().activateService(
                    offerId = offerId,
                    serviceInfo = serviceInfo,
                    locationId = locationId,
                )
            )
        }.refreshTokenOnUnauthorized()
    }

    private fun updateServiceStatus(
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

    /**
     * Only delegates to the private method, so public status changes get the same 403
     * token-refresh wrapping as activation.
     */
    fun updateActiveChargingService(
        activityStepId: String,
        newStatus: LBActivityStepStatus
    ): Flow<LBUserActivityStep> {
        return updateServiceStatus(activityStepId, newStatus)
    }

    fun getCurrentStatusUpdates(): Flow<LBActivityStep?> {
        // Here get() runs when this method is called, not at collection, so the provision manager
        // is resolved right away. The SDK's flow is returned unchanged, and its element type
        // allows null steps.
        return provisionManager.get().getActivityUpdateEvents()
    }

    // Refreshes the token and retries when the server answers "403 Forbidden".
    private fun <T> Flow<T>.refreshTokenOnUnauthorized(): Flow<T> {
        // The condition matches only a NetworkException whose errorMessage contains the text. A
        // null message gives null == true, which is false, so that error does not match.
        return retryWhenUnauthorized(
            additionalCondition = { error ->
                error is NetworkException && (error.errorMessage?.contains("403 Forbidden") == true)
            }
        ) {
            // first() suspends until refreshToken emits once and then cancels that flow, so the
            // refresh step ends after one value. If refreshToken completes without emitting,
            // first() throws NoSuchElementException.
            authenticationManager.refreshToken().first()
        }
    }
}
