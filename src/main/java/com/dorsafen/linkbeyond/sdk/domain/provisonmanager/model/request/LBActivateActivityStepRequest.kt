/*
 * Immutable serializable request carrying what is sent to activate an activity step. Only
 * serviceInfo, locationId and userAccess are non-null; every other field may be null.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBProductInfo
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.useraccess.LBUserAccess
import java.io.Serializable

data class LBActivateActivityStepRequest(
    val offerId: String?,
    val serviceInfo: LBServiceInfo,
    val locationId: String,
    val productInfo: LBProductInfo?,
    val accountId: String?,
    val vehicleId: String?,
    val walletId: String?,
    val userAccess: LBUserAccess
) : Serializable
