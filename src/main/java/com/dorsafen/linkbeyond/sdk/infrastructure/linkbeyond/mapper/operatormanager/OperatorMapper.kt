/*
 * Maps operator-info requests and responses between the domain and API layers. The lam, user-token
 * and command mappers here are also used by the bootstrap mapper, so an LBOperatorInfo is built
 * the same way whether it comes from the online or the offline path. Each nested object is
 * converted only when it is present, so nulls pass straight through.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.operatormanager

import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBCommand
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBLam
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBOperatorInfo
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBUserToken
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery.LBOperatorInfoRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.operatormanager.OperatorInfoApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.operatormanager.bootstrap.CommandApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.operatormanager.bootstrap.LamApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.operatormanager.bootstrap.UserTokenApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.operatormanager.operatorinfo.OperatorInfoApiResponse

internal fun LBOperatorInfoRequest.mapToOperatorInfoApiRequest() = OperatorInfoApiRequest(
    code = code,
    userCode = userCode,
    userShortCode = userShortCode
)

/**
 * The operator code is taken from the caller rather than from the response, usually the code that
 * was sent in the request, and fills LBOperatorInfo.code.
 */
internal fun OperatorInfoApiResponse.mapToLBOperatorInfo(code: String) = LBOperatorInfo(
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

internal fun LamApiResponse.mapToLBLam() = LBLam(
    kOffline0 = kOffline0,
    kOffline1 = kOffline1
)

/**
 * Either command may be absent, for example a token with only an activation command gives
 * terminationCommand = null.
 */
internal fun UserTokenApiResponse.mapToLBUserToken() = LBUserToken(
    activationCommand = activationCommand?.mapToLBCommand(),
    terminationCommand = terminationCommand?.mapToLBCommand()
)

/**
 * Shared by both the activation and the termination command of every user token.
 */
internal fun CommandApiResponse.mapToLBCommand() = LBCommand(
    commandZero = commandZero,
    commandOne = commandOne
)
