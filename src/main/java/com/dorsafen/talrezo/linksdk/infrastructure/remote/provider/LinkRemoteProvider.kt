/*
 * Sends the two remote link requests, each wrapped in a cold Flow that makes one service call when
 * collected and emits its result once. The app id, merchant and language are injected once and
 * attached to both requests. Callers supply only the service type and profile ids, plus the date
 * range and page for transactions. Failures from either flow go through mapThrowable with
 * linkNetworkThrowableMapper.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.remote.provider

import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.linksdk.infrastructure.common.LinkNetworkThrowableMapper
import com.dorsafen.talrezo.linksdk.infrastructure.di.LinkAppId
import com.dorsafen.talrezo.linksdk.infrastructure.di.LinkLanguage
import com.dorsafen.talrezo.linksdk.infrastructure.di.LinkMerchant
import com.dorsafen.talrezo.linksdk.infrastructure.remote.api.LinkService
import com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response.activeservice.ActiveServicesApiResponse
import com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response.transactions.TransactionApiResponse

import dagger.Lazy

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * linkService is a dagger Lazy, so the service instance is first obtained by get() inside a
 * collected flow, not when this provider is built.
 */
class LinkRemoteProvider @Inject constructor(
    @LinkAppId private val appId: String,
    @LinkMerchant private val merchant: String,
    @LinkLanguage private val language: String,
    private val linkService: Lazy<LinkService>,
    private val linkNetworkThrowableMapper: LinkNetworkThrowableMapper,
) {

    /**
     * Nothing is sent until the returned flow is collected, and each new collection repeats the
     * request.
     */
    fun getActivities(
        serviceTypeId: Int,
        profileIdList: List<String>,
    ): Flow<List<ActiveServicesApiResponse>> = flow {
        emit(
            linkService.get().getActivities(
                appId = appId,
                merchant = merchant,
                serviceTypeId = serviceTypeId,
                profileIdList = profileIdList,
                language = language,
            )
        )
    }.mapThrowable(linkNetworkThrowableMapper)

    /**
     * fromDate and toDate are passed on as strings without parsing. A null page is forwarded as
     * is, and the result keeps its ApiPage wrapper for the caller.
     */
    fun getActivityTransactions(
        serviceTypeId: Int,
        profileIdList: List<String>,
        fromDate: String,
        toDate: String,
        page: Int?,
    ): Flow<ApiPage<List<TransactionApiResponse>>> = flow {
        emit(
            linkService.get().getActivityTransactions(
                appId = appId,
                merchant = merchant,
                serviceTypeId = serviceTypeId,
                profileIdList = profileIdList,
                fromDate = fromDate,
                toDate = toDate,
                language = language,
                page = page
            )
        )
    }.mapThrowable(linkNetworkThrowableMapper)
}
