/*
 * Immutable, serializable request pairing an activity step id with a payment validation attachment
 * string and the caller's access data.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.useraccess.LBUserAccess
import java.io.Serializable

data class LBPayActivityStepRequest(
    val activityStepId: String,
    val paymentValidationAttachment: String,
    val userAccess: LBUserAccess
) : Serializable
