/*
 * Fetches discovery data from the remote LinkBeyond API: near-me results, pin cards and paged card
 * lists. Each method builds a cold flow. When the flow is collected, it maps the domain request to
 * an API request, calls DiscoveryManagerApiService and checks errorCode and returnApp. It then
 * emits a mapped domain object or throws a NetworkException. mapThrowable wraps every flow, so
 * failures reach collectors as whatever the shared LinkBeyondNetworkThrowableMapper produces.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider

import android.net.Uri
import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.domain.network.HTTP_UNKNOWN_ERROR
import com.dorsafen.commons.core.domain.network.HttpURLConnectionExtension
import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.listcard.LBListCardRequest
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMeRequest
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.pincard.LBPinCardRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.api.LinkBeyondNetworkThrowableMapper
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.discoverymanager.ListCardMapper
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.discoverymanager.mapToLBNearMe
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.discoverymanager.mapToLBPinCard
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.discoverymanager.mapToNearMeApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.discoverymanager.mapToPinCardApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ErrorCode
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ReturnApp
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.service.DiscoveryManagerApiService
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Holds no state besides its three collaborators, so one instance can serve concurrent calls as
 * far as those collaborators allow.
 */
data class DiscoveryManagerRemoteDataProvider(
    private val linkBeyondNetworkThrowableMapper: LinkBeyondNetworkThrowableMapper,
    private val discoveryManagerApiService: DiscoveryManagerApiService,
    private val listCardMapper: ListCardMapper
) {

    /**
     * The service call runs only when the returned flow is collected, and again on each new
     * collection.
     */
    suspend fun nearMe(nearMeRequest: LBNearMeRequest) = flow {
        val nearMeApiResponse =
            discoveryManagerApiService.nearMe(nearMeRequest.mapToNearMeApiRequest())
        // The errorCode must equal NO_ERROR exactly, so a null errorCode is a failure here, unlike
        // in both getPinCard variants.
        if (nearMeApiResponse.errorCode != ErrorCode.NO_ERROR || nearMeApiResponse.returnApp !in setOf(
                ReturnApp.NO_ERROR,
                ReturnApp.OK
            )
        ) {
            // Any rejected response becomes the same generic unknown-error exception, so the
            // specific errorCode and returnApp values do not reach the caller.
            throw NetworkException(null, null, HttpURLConnectionExtension.HTTP_UNKNOWN_ERROR, null, null)
        }

        emit(nearMeApiResponse.mapToLBNearMe())
    }.mapThrowable(linkBeyondNetworkThrowableMapper)

    suspend fun getPinCard(pinCardRequest: LBPinCardRequest) = flow {
        val pinCardApiResponse =
            discoveryManagerApiService.pinCard(pinCardRequest = pinCardRequest.mapToPinCardApiRequest())
        // Because && binds tighter than ||, a null errorCode passes, and so does NO_ERROR. The
        // response still fails unless returnApp is NO_ERROR or OK.
        if (pinCardApiResponse.errorCode != null && pinCardApiResponse.errorCode != ErrorCode.NO_ERROR ||
            pinCardApiResponse.returnApp !in setOf(
                ReturnApp.NO_ERROR,
                ReturnApp.OK
            )
        ) {
            throw NetworkException(null, null, HttpURLConnectionExtension.HTTP_UNKNOWN_ERROR, null, null)
        }

        emit(pinCardApiResponse.mapToLBPinCard())
    }.mapThrowable(linkBeyondNetworkThrowableMapper)

    /**
     * Looks up a pin card by publisher and location instead of a request object, and applies the
     * same acceptance check as the other overload.
     */
    suspend fun getPinCard(
        publisher: String,
        locationId: String
    ) = flow {
        // Both values are percent-encoded before they are passed to the service.
        val publisherEncoded = Uri.encode(
            publisher, Charsets.UTF_8.name()
        )
        val locationIdEncoded = Uri.encode(
            locationId, Charsets.UTF_8.name()
        )
        val pinCardApiResponse =
            discoveryManagerApiService.pinCard(
                publisher = publisherEncoded,
                locationId = locationIdEncoded
            )
        if (pinCardApiResponse.errorCode != null && pinCardApiResponse.errorCode != ErrorCode.NO_ERROR ||
            pinCardApiResponse.returnApp !in setOf(
                ReturnApp.NO_ERROR,
                ReturnApp.OK
            )
        ) {
            throw NetworkException(null, null, HttpURLConnectionExtension.HTTP_UNKNOWN_ERROR, null, null)
        }

        emit(pinCardApiResponse.mapToLBPinCard())
    }.mapThrowable(linkBeyondNetworkThrowableMapper)

    /**
     * page and size go to the service unchanged. Null values are passed through as they are.
     */
    fun getCardsList(
        listCardRequest: LBListCardRequest,
        page: Int?,
        size: Int?
    ) = flow {
        val listCardApiRequest = listCardMapper.mapToListCardApiRequest(listCardRequest)
        val pageApiResult = discoveryManagerApiService.listCard(
            listCardRequest = listCardApiRequest, page = page, size = size
        )
        // Only the nested items object is validated, yet the whole page result is emitted for
        // mapping.
        if (pageApiResult.items.errorCode != ErrorCode.NO_ERROR ||
            pageApiResult.items.returnApp !in setOf(ReturnApp.NO_ERROR, ReturnApp.OK)
        ) {
            throw NetworkException(null, null, HttpURLConnectionExtension.HTTP_UNKNOWN_ERROR, null, null)
        }
        emit(pageApiResult)
    }.map { pageObject -> listCardMapper.mapPage(pageObject) }
        .mapThrowable(linkBeyondNetworkThrowableMapper)
}
