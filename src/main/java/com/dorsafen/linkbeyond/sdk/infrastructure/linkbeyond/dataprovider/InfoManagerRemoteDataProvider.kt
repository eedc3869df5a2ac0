/*
 * Wraps three remote info-manager calls, each as a cold Flow that emits one mapped domain model.
 * Each method builds a request object, calls the matching suspend method on the API service,
 * rejects any reply whose returnApp is neither NO_ERROR nor OK, then maps the reply and emits it.
 * All failures, including the ones raised here, pass through mapThrowable with the network
 * throwable mapper. Nothing is sent until a collector subscribes, and each collection sends a
 * fresh request.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.domain.network.HttpURLConnectionExtension
import com.dorsafen.commons.core.domain.network.HTTP_UNKNOWN_ERROR
import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.ILBGeoJson
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.infobootstrap.LBInfoBootstrap
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.init.LBInitialConfiguration
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.regionbootstrap.LBRegionBootstrap
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.api.LinkBeyondNetworkThrowableMapper
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.common.mapToGeoJsonApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.infomanager.mapToLBInfoBootstrap
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.infomanager.mapToLBInitialConfiguration
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.infomanager.mapToLBRegionBootstrap
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.infomanager.InfoBootstrapApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.infomanager.InitApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.infomanager.RegionBootstrapApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ReturnApp
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.service.InfoManagerApiService

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The API service is internal rather than private, so other code in the same module can reach it
 * directly.
 */
class InfoManagerRemoteDataProvider(
    private val linkBeyondNetworkThrowableMapper: LinkBeyondNetworkThrowableMapper,
    internal val infoManagerApiService: InfoManagerApiService,
) {

    /**
     * Marked suspend, but it only builds the flow: the init call runs on the collector's coroutine
     * when collection starts.
     */
    suspend fun fetchInitialConfiguration(
        systemLang: String,
    ): Flow<LBInitialConfiguration> = flow {
        val request = InitApiRequest(
            systemLang = systemLang
        )

        val response = infoManagerApiService.init(request)

        // Only NO_ERROR and OK count as success; any other returnApp value fails the flow, so the
        // reply is never mapped.
        if (response.returnApp !in setOf(ReturnApp.NO_ERROR, ReturnApp.OK)) {
            // Every argument except HTTP_UNKNOWN_ERROR is null, so the rejected returnApp value is
            // not carried in the exception.
            throw NetworkException(null, null, HttpURLConnectionExtension.HTTP_UNKNOWN_ERROR, null, null)
        }

        emit(response.mapToLBInitialConfiguration())
    }.mapThrowable(
        linkBeyondNetworkThrowableMapper
    )

    /**
     * The three last-date parameters default to null and go into the request unchanged, so a
     * caller may pass any subset of them.
     */
    suspend fun fetchInfoBootstrap(
        labelId: String,
        lastAppDate: Long? = null,
        lastMessageDate: Long? = null,
        lastLabelDate: Long? = null
    ): Flow<LBInfoBootstrap> = flow {
        val request = InfoBootstrapApiRequest(
            labelId = labelId,
            lastAppDate = lastAppDate,
            lastMessageDate = lastMessageDate,
            lastLabelDate = lastLabelDate,
        )
        val response = infoManagerApiService.infoBootstrap(request)

        if (response.returnApp !in setOf(ReturnApp.NO_ERROR, ReturnApp.OK)) {
            throw NetworkException(null, null, HttpURLConnectionExtension.HTTP_UNKNOWN_ERROR, null, null)
        }
        emit(response.mapToLBInfoBootstrap())
    }.mapThrowable(
        linkBeyondNetworkThrowableMapper
    )

    /**
     * Unlike the info bootstrap dates, lastRegionDate has no default, so callers must pass it
     * explicitly, even when it is null.
     */
    suspend fun fetchRegion(
        position: ILBGeoJson,
        lastRegionDate: Long?
    ): Flow<LBRegionBootstrap> = flow {
        val request = RegionBootstrapApiRequest(
            position = position.mapToGeoJsonApiResponse(),
            lastRegionDate = lastRegionDate
        )
        val response = infoManagerApiService.regionBootstrap(request)

        if (response.returnApp !in setOf(ReturnApp.NO_ERROR, ReturnApp.OK)) {
            throw NetworkException(null, null, HttpURLConnectionExtension.HTTP_UNKNOWN_ERROR, null, null)
        }
        // A single value is emitted, after which the flow completes.
        emit(response.mapToLBRegionBootstrap())
    }.mapThrowable(
        linkBeyondNetworkThrowableMapper
    )
}
