/*
 * Maps history queries and results for provisioning. A domain LBHistoryRequest becomes a
 * HistoryApiRequest, with its filter, paging and user access converted by helpers. Returned
 * history entries are mapped element by element into LBHistory.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.provisionmanager

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBHistory
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBHistoryRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBPaging
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.common.mapToFilterApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager.HistoryApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager.PagingApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.history.HistoryApiResponse

internal fun List<HistoryApiResponse>.mapToLBHistoryList() = this.map { it.mapToLBHistory() }

internal fun HistoryApiResponse.mapToLBHistory() = LBHistory(
    serviceDate = serviceDate,
    serviceDataList = serviceDataList.mapToLBServiceDataList()
)

/**
 * beginStartedDate fills both beginStartedDate and beginDate, and endStartedDate fills both
 * endStartedDate and endDate, so each pair always carries the same value.
 */
internal fun LBHistoryRequest.mapToHistoryApiRequest() = HistoryApiRequest(
    beginStartedDate = beginStartedDate,
    beginDate = beginStartedDate,
    endStartedDate = endStartedDate,
    endDate = endStartedDate,
    beginTerminatedDate = beginTerminatedDate,
    endTerminatedDate = endTerminatedDate,
    filter = filter?.mapToFilterApiRequest(),
    paging = paging.mapToPagingApiRequest(),
    userAccessRequest = userAccess.mapToUserAccessApiRequest()
)

/**
 * Missing paging values default to zero, so LBPaging(skip = null, limit = 20) is sent as skip 0,
 * limit 20.
 */
internal fun LBPaging.mapToPagingApiRequest() = PagingApiRequest(
    skip = skip ?: 0L,
    limit = limit ?: 0L
)
