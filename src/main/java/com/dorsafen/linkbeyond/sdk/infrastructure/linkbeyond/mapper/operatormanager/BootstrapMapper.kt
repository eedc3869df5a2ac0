/*
 * Converts the offline bootstrap exchange between domain and API models: a domain bootstrap
 * request becomes the API request body, and the API response is unwrapped into a domain
 * LBOfflineBootstrap. Response conversion goes from the wrapper down to the bootstrap, then to its
 * operator and offline-type lists, and for each operator it uses the lam and user-token mappers in
 * the same package. Nullable parts stay null instead of being replaced with defaults.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.operatormanager

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBOperatorInfo
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery.LBDiscoveryBootstrapRequest
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery.LBOfflineBootstrap
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery.LBOfflineType
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.operatormanager.DiscoveryBootstrapApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.operatormanager.bootstrap.DiscoveryBootstrapApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.operatormanager.bootstrap.OfflineBootstrapApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.operatormanager.bootstrap.OfflineTypeApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.operatormanager.bootstrap.OperatorInfoOfflineApiResponse

internal fun LBDiscoveryBootstrapRequest.mapToDiscoveryBootstrapApiRequest() = DiscoveryBootstrapApiRequest(
    userCode = userCode,
    userShortCode = userShortCode,
    lastOfflineDate = lastOfflineDate
)

/**
 * Yields null when the response carries no offlineBootstrap, so callers must handle a missing
 * bootstrap.
 */
internal fun DiscoveryBootstrapApiResponse.mapToLBOfflineBootstrap(): LBOfflineBootstrap? =
    offlineBootstrap?.mapToLBOfflineBootstrap()

/**
 * A null operator or type list stays null, while an empty list maps to an empty list, so the two
 * cases remain distinct.
 */
internal fun OfflineBootstrapApiResponse.mapToLBOfflineBootstrap(): LBOfflineBootstrap = LBOfflineBootstrap(
    kUser = kUser,
    operatorInfoOfflineList = operatorInfoOfflineList?.mapToLBOperatorInfoList(),
    timestamp = timestamp,
    offlineTypeList = offlineTypeList?.mapToLBOfflineTypeList()
)

internal fun List<OperatorInfoOfflineApiResponse>.mapToLBOperatorInfoList() =
    this.map { it.mapToLBOperatorInfo() }

/**
 * Builds the same LBOperatorInfo shape as the online operator-info mapper, but code is read from
 * each offline entry rather than passed in.
 */
internal fun OperatorInfoOfflineApiResponse.mapToLBOperatorInfo() = LBOperatorInfo(
    code = code,
    id = id,
    lam = lam?.mapToLBLam(),
    masterId = masterId,
    name = name,
    publisher = publisher,
    roaming = roaming,
    shortUserToken = shortUserToken?.mapToLBUserToken(),
    userToken = userToken?.mapToLBUserToken()
)

/**
 * The output keeps the input's order and length, one LBOfflineType per entry.
 */
internal fun List<OfflineTypeApiResponse>.mapToLBOfflineTypeList() =
    this.map { it.mapToLBOfflineType() }

internal fun OfflineTypeApiResponse.mapToLBOfflineType() = LBOfflineType(
    code = code,
    typeId = typeId
)
