/*
 * Wraps the LinkBeyond SDK for transports: a bus-filtered card listing, service activation and
 * status updates, each returned as a cold flow. Each flow makes its single SDK call only when
 * collected, resolving the lazily injected manager inside the builder, and emits one result. All
 * three share one retry operator that refreshes the token through the authentication manager and
 * re-runs the builder.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.linkbeyond.provider

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.infrastructure.retryWhenUnauthorized
import com.dorsafen.linkbeyond.sdk.application.LBDiscoveryManager
import com.dorsafen.linkbeyond.sdk.application.LBProvisionManager
import com.dorsafen.linkbeyond.sdk.application.LinkBeyondSDK
import com.dorsafen.linkbeyond.sdk.domain.common.LBFilterRequest
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoCoordinate
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.listcard.LBListCardObject
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBUserActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBActivityStepStatus
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBServiceInfo
import com.dorsafen.talrezo.authenticationsdk.application.AuthenticationManager
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class LinkBeyondDataProvider @Inject internal constructor(
    private val linkBeyondSDK: LinkBeyondSDK,
    private val discoveryManager: Lazy<LBDiscoveryManager>,
    private val provisionManager: Lazy<LBProvisionManager>,
    private val authenticationManager: AuthenticationManager
){

    fun setUserId(profileId: String) {
        linkBeyondSDK.setUserId(userId = profileId)
    }

    fun getTipProductsList(): Flow<List<LBListCardObject>> =
        flow {
            // Calling get() here defers creating the manager until the first collection, and later
            // collections get the same instance back from the Lazy.
            val discoveryManagerApi = discoveryManager.get()
            val response = discoveryManagerApi.getListCard(
                location = DEFAULT_DEVICE_LOCATION,
                center = TIP_LOCATION,
                filter = TRANSPORTS_FILTER,
                distanceLimit = false
            )
            // Only the items list is emitted, so any other field of the response is dropped.
            emit(response.items)
        }.refreshTokenOnUnauthorized()

    /**
     * Each collection of this flow sends a new activation request, and so does each retry after a
     * token refresh.
     */
    fun activateService(
        locationId: String,
        offerId: String,
        serviceInfo : LBServiceInfo
    ): Flow<LBUserActivityStep> =
        flow {
            val provisionManagerApi = provisionManager.get()
            val response = provisionManagerApi.activateService(
                offerId = offerId,
                serviceInfo = serviceInfo,
                locationId = locationId
            )
            emit(response)
        }.refreshTokenOnUnauthorized()

    /**
     * Follows the same pattern as activateService, with one provision call and one emitted step.
     */
    fun updateServiceStatus(
        activityStepId: String,
        newActivityStepStatus : LBActivityStepStatus
    ): Flow<LBUserActivityStep> =
        flow {
            val provisionManagerApi = provisionManager.get()
            val response = provisionManagerApi.updateServiceStatus(
                activityStepId = activityStepId,
                newActivityStepStatus = newActivityStepStatus
            )
            emit(response)
        }.refreshTokenOnUnauthorized()

    // Retries the flow after refreshing the token when the backend answers "403 Forbidden".
    private fun<T> Flow<T>.refreshTokenOnUnauthorized(): Flow<T> {
        // A null errorMessage makes the safe call yield null, and null == true is false, so that
        // error does not match the extra condition. The refresh action waits for the first value
        // from refreshToken() before the flow is re-run.
        return retryWhenUnauthorized(
            additionalCondition = { throwable ->
                throwable is NetworkException &&
                        throwable.errorMessage?.contains("403 Forbidden") == true
            },
            refreshTokenAction = {
                authenticationManager.refreshToken().first()
            }
        )
    }

    companion object {
        private const val TRANSPORTS_TYPE = "BUS"
        /**
         * The property list is empty and there is a single type, so the listing asks only for
         * entries of type BUS.
         */
        private val TRANSPORTS_FILTER = LBFilterRequest(
            propertyList = listOf(),
            typeList = listOf(TRANSPORTS_TYPE)
        )
        /**
         * This coordinate is sent as the center argument, while DEFAULT_DEVICE_LOCATION is sent as
         * the location argument.
         */
        private val TIP_LOCATION = LBGeoCoordinate(
            latitude = 1.1,
            longitude = 1.1
        )
        private val DEFAULT_DEVICE_LOCATION = LBGeoCoordinate(
            latitude = 0.0,
            longitude = 0.0
        )
    }
}
