/*
 * Wraps the discovery manager API service in cold flows: each method maps a domain request to an
 * API request, calls the service, rejects responses whose status fields show failure, and maps the
 * response back to a domain model. Every flow is then passed through mapThrowable with the
 * injected LinkBeyond throwable mapper. No service call happens until the returned flow is
 * collected.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.domain.network.HttpURLConnectionExtension
import com.dorsafen.commons.core.domain.network.HTTP_UNKNOWN_ERROR
import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBOperatorInfo
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery.LBDiscoveryBootstrapRequest
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery.LBOfflineBootstrap
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery.LBOperatorInfoRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.api.LinkBeyondNetworkThrowableMapper
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.operatormanager.mapToDiscoveryBootstrapApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.operatormanager.mapToLBOfflineBootstrap
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.operatormanager.mapToLBOperatorInfo
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.operatormanager.mapToOperatorInfoApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ErrorCode
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ReturnApp
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.service.DiscoveryManagerApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * As a data class, two providers compare equal when both injected dependencies are equal.
 */
data class OperatorManagerRemoteDataProvider(
    private val linkBeyondNetworkThrowableMapper: LinkBeyondNetworkThrowableMapper,
    private val discoveryManagerApiService: DiscoveryManagerApiService
) {

    /**
     * Performs the discoveryBootstrap API request.
     */
    @Throws(NetworkException::class)
    suspend fun discoveryBootstrap(
        discoveryBootstrapRequest: LBDiscoveryBootstrapRequest
    ): Flow<LBOfflineBootstrap?> {
        // The service is called only when this flow is collected, not when discoveryBootstrap
        // itself is invoked.
        return flow {
            val response = discoveryManagerApiService.discoveryBootstrap(
                discoveryBootstrapRequest.mapToDiscoveryBootstrapApiRequest()
            )

            // Either NO_ERROR or OK counts as success; any other returnApp value ends the flow
            // with an exception before anything is emitted.
            if (response.returnApp !in setOf(ReturnApp.NO_ERROR, ReturnApp.OK)) {
                // The exception carries only the unknown-error code, with every other argument
                // null.
                throw NetworkException(null, null, HttpURLConnectionExtension.HTTP_UNKNOWN_ERROR, null, null)
            }

            // The flow's element type is nullable, so the mapped bootstrap may be emitted as null.
            emit(response.mapToLBOfflineBootstrap())
        }.mapThrowable(linkBeyondNetworkThrowableMapper)
    }

    /**
     * Performs the getOperatorInfo API request.
     */
    @Throws(NetworkException::class)
    suspend fun getOperatorInfo(operatorInfoRequest: LBOperatorInfoRequest): Flow<LBOperatorInfo> = flow {
        val response = discoveryManagerApiService.getOperatorInfo(
            operatorInfoRequest.mapToOperatorInfoApiRequest()
        )

        // Stricter than discoveryBootstrap: returnApp OK with an errorCode other than NO_ERROR
        // still throws.
        if (response.errorCode != ErrorCode.NO_ERROR || response.returnApp !in setOf(ReturnApp.NO_ERROR, ReturnApp.OK)) {
            throw NetworkException(null, null, HttpURLConnectionExtension.HTTP_UNKNOWN_ERROR, null, null)
        }

        // The request's code is passed to the mapper alongside the response.
        emit(response.mapToLBOperatorInfo(operatorInfoRequest.code))
    }.mapThrowable(linkBeyondNetworkThrowableMapper)
}
