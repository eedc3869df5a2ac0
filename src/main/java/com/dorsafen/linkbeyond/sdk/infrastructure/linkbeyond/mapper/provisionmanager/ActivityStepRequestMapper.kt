/*
 * Turns provisioning domain requests (activate, pay, update a step, list activities) into their
 * API request bodies. Every request funnels its userAccess through mapToUserAccessApiRequest,
 * which produces the userAccessRequest field the API models expect. Nested service and product
 * info are converted by the helpers in the same file. The history mapper also uses the user-access
 * helper.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.provisionmanager

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBProductInfo
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBActivateActivityStepRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBPayActivityStepRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBServiceInfo
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBUserActivitiesRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBUserActivityStepRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.useraccess.LBUserAccess
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager.ActivateActivityStepApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager.PayActivityStepApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager.ProductInfoApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager.ServiceInfoApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager.UserAccessApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager.UserActivitiesApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager.UserActivityStepApiRequest

/**
 * serviceInfo and userAccess are converted unconditionally, while productInfo is optional and
 * becomes null when absent.
 */
internal fun LBActivateActivityStepRequest.mapToActivateActivityStepApiRequest() =
    ActivateActivityStepApiRequest(
        offerId = offerId,
        serviceInfo = serviceInfo.mapToServiceInfoApiRequest(),
        locationId = locationId,
        productInfo = productInfo?.mapToProductInfoApiRequest(),
        accountId = accountId,
        vehicleId = vehicleId,
        walletId = walletId,
        userAccessRequest = userAccess.mapToUserAccessApiRequest()
    )

internal fun LBServiceInfo.mapToServiceInfoApiRequest() = ServiceInfoApiRequest(
    group = group,
    code = code,
    operatorId = operatorId,
    presetValue = presetValue
)

internal fun LBProductInfo.mapToProductInfoApiRequest() = ProductInfoApiRequest(
    operatorId = operatorId,
    productId = productId
)

/**
 * Single conversion point for user access: lang, alternativeLang and authToken are copied
 * unchanged, so a change here affects every provisioning and history request.
 */
internal fun LBUserAccess.mapToUserAccessApiRequest() = UserAccessApiRequest(
    lang = lang,
    alternativeLang = alternativeLang,
    authToken = authToken
)

/**
 * The domain paymentValidationAttachment is sent under the API name paymentAttachment.
 */
internal fun LBPayActivityStepRequest.mapToPayActivityStepApiRequest() = PayActivityStepApiRequest(
    activityStepId = activityStepId,
    paymentAttachment = paymentValidationAttachment,
    userAccessRequest = userAccess.mapToUserAccessApiRequest()
)

/**
 * changeRequestStatus and feedbackAnswer are copied as-is, and whether they are null is left to
 * the domain request.
 */
internal fun LBUserActivityStepRequest.mapToUserActivityStepApiRequest() = UserActivityStepApiRequest(
    activityStepId = activityStepId,
    changeRequestStatus = changeRequestStatus,
    feedbackAnswer = feedbackAnswer,
    userAccessRequest = userAccess.mapToUserAccessApiRequest()
)

/**
 * The API request carries only the user access, with no filter or paging.
 */
internal fun LBUserActivitiesRequest.mapToUserActivitiesApiRequest() = UserActivitiesApiRequest(
    userAccessRequest = userAccess.mapToUserAccessApiRequest()
)
