/*
 * Wraps the provision-manager API service so that each operation becomes a one-shot Flow. Each
 * flow maps the domain request to an API request, calls the service when the flow is collected,
 * and maps the response back to domain models. The six step operations send their
 * UserActivityStepApiResponse through parseResponse, which turns a failing errorCode or any status
 * into a NetworkException before mapping. The step flows and getActiveServices pass their errors
 * through mapThrowable with the shared linkBeyondNetworkThrowableMapper. The class holds no state
 * beyond its two injected collaborators.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBHistory
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBServiceData
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBUserActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBActivateActivityStepRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBHistoryRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBPayActivityStepRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBUserActivitiesRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBUserActivityStepRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.api.LinkBeyondNetworkThrowableMapper
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.provisionmanager.mapToActivateActivityStepApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.provisionmanager.mapToHistoryApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.provisionmanager.mapToLBHistoryList
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.provisionmanager.mapToLBServiceDataList
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.provisionmanager.mapToLBUserActivityStep
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.provisionmanager.mapToPayActivityStepApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.provisionmanager.mapToUserActivitiesApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.provisionmanager.mapToUserActivityStepApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ErrorCode
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.UserActivityStepApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.service.ProvisionManagerApiService

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Both collaborators come in through the constructor; the mapper is reused by every flow that
 * calls mapThrowable.
 */
class ProvisionManagerRemoteDataProvider constructor(
    private val linkBeyondNetworkThrowableMapper: LinkBeyondNetworkThrowableMapper,
    private val provisionManagerApiService: ProvisionManagerApiService,
) {

    /**
     * Uses the same pay-request mapper as payService, so both send the same API request shape and
     * differ only in the service endpoint.
     */
    @Throws(NetworkException::class)
    suspend fun abortService(payActivityStepRequest: LBPayActivityStepRequest): Flow<LBUserActivityStep> {
        // The flow is cold, so calling abortService makes no request; the request goes out on each
        // collection, and each collection makes its own call. Parse errors are thrown inside the
        // flow body, so they surface at collection rather than at this call despite @Throws.
        return flow<LBUserActivityStep> {
            emit(
                parseResponse(
                    provisionManagerApiService.abortService(
                        payActivityStepRequest.mapToPayActivityStepApiRequest()
                    )
                )
            )
        }.mapThrowable(linkBeyondNetworkThrowableMapper)
    }

    /**
     * Mirrors abortService step for step but calls the payService endpoint; its result goes
     * through the same parseResponse checks.
     */
    @Throws(NetworkException::class)
    suspend fun payService(payActivityStepRequest: LBPayActivityStepRequest): Flow<LBUserActivityStep> {
        return flow<LBUserActivityStep> {
            emit(
                parseResponse(
                    provisionManagerApiService.payService(
                        payActivityStepRequest.mapToPayActivityStepApiRequest()
                    )
                )
            )
        }.mapThrowable(linkBeyondNetworkThrowableMapper)
    }

    /**
     * The only operation that takes an activate request, mapped with its own mapper before the
     * activateService call.
     */
    @Throws(NetworkException::class)
    suspend fun activateService(activateActivityStepRequest: LBActivateActivityStepRequest): Flow<LBUserActivityStep> {
        return flow<LBUserActivityStep> {
            emit(
                parseResponse(
                    provisionManagerApiService.activateService(
                        activateActivityStepRequest.mapToActivateActivityStepApiRequest()
                    )
                )
            )
        }.mapThrowable(linkBeyondNetworkThrowableMapper)
    }

    /**
     * Shares the user-activity-step request mapper with refreshService and updateServiceStatus, so
     * all three build identical API requests from the same input.
     */
    @Throws(NetworkException::class)
    suspend fun extendService(userActivityStepRequest: LBUserActivityStepRequest): Flow<LBUserActivityStep> {
        return flow<LBUserActivityStep> {
            emit(
                parseResponse(
                    provisionManagerApiService.extendService(
                        userActivityStepRequest.mapToUserActivityStepApiRequest()
                    )
                )
            )
        }.mapThrowable(linkBeyondNetworkThrowableMapper)
    }

    /**
     * Same path as extendService but calls the refreshService endpoint.
     */
    @Throws(NetworkException::class)
    suspend fun refreshService(userActivityStepRequest: LBUserActivityStepRequest): Flow<LBUserActivityStep> {
        return flow<LBUserActivityStep> {
            emit(
                parseResponse(
                    provisionManagerApiService.refreshService(
                        userActivityStepRequest.mapToUserActivityStepApiRequest()
                    )
                )
            )
        }.mapThrowable(linkBeyondNetworkThrowableMapper)
    }

    @Throws(NetworkException::class)
    suspend fun updateServiceStatus(userActivityStepRequest: LBUserActivityStepRequest): Flow<LBUserActivityStep> {
        // The element type is inferred from the return type here, whereas the other step flows
        // state it explicitly; the behaviour is the same.
        return flow {
            emit(
                parseResponse(
                    provisionManagerApiService.updateServiceStatus(
                        userActivityStepRequest.mapToUserActivityStepApiRequest()
                    )
                )
            )
        }.mapThrowable(linkBeyondNetworkThrowableMapper)
    }

    /**
     * The response is mapped straight to a list, without parseResponse, so errorCode or status
     * fields in this response are not checked here.
     */
    suspend fun getActiveServices(userActivitiesRequest: LBUserActivitiesRequest): Flow<List<LBServiceData>> {
        return flow {
            emit(
                provisionManagerApiService
                    .getActiveServices(userActivitiesRequest.mapToUserActivitiesApiRequest())
                    .mapToLBServiceDataList()
            )
        }.mapThrowable(linkBeyondNetworkThrowableMapper)
    }

    /**
     * Like getActiveServices, it emits the mapped list without calling parseResponse. It also
     * returns the flow without calling mapThrowable.
     */
    suspend fun getServiceHistory(historyRequest: LBHistoryRequest): Flow<List<LBHistory>> {
        return flow {
            emit(
                provisionManagerApiService
                    .getServiceHistory(historyRequest.mapToHistoryApiRequest())
                    .mapToLBHistoryList()
            )
        }
    }

    /**
     * Checks run in a fixed order: errorCode first, then status, and only then mapping. A response
     * can therefore only produce a domain step after passing both checks.
     */
    @Throws(NetworkException::class)
    private fun parseResponse(userActivityStepApiResponse: UserActivityStepApiResponse): LBUserActivityStep {

        // A null errorCode or NO_ERROR passes this check. Any other code throws with the body's
        // errorMessage, its errorCode and the enum's code. Because this runs first, a body with both
        // a failing errorCode and a status reports the errorCode.
        userActivityStepApiResponse.errorCode?.let {
            if (it != ErrorCode.NO_ERROR) {
                // The exception's code comes from the enum's code, while errorCode carries the
                // enum name; errorMessage and message both take the body's errorMessage.
                throw NetworkException(
                    errorMessage = userActivityStepApiResponse.errorMessage,
                    code = userActivityStepApiResponse.errorCode.code,
                    errorCode = it.name, errorBody = null,
                    message = userActivityStepApiResponse.errorMessage
                )
            }
        }

        // Any non-null status throws, whatever its value. For example, a body with errorCode
        // NO_ERROR and any status still fails here, reporting ERROR_RESPONSE's code, debugMessage
        // as errorMessage, the body's message as message, and no errorCode.
        userActivityStepApiResponse.status?.let {
            throw NetworkException(
                errorMessage = userActivityStepApiResponse.debugMessage,
                code = ErrorCode.ERROR_RESPONSE.code,
                errorCode = null, errorBody = null,
                message = userActivityStepApiResponse.message
            )
        }

        // Reached only when errorCode is null or NO_ERROR and status is null.
        return userActivityStepApiResponse.mapToLBUserActivityStep()
    }
}
