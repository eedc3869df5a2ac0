/*
 * Serializable request tying one activity step id to an optional status change, an optional
 * feedback answer and the caller's access data.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBActivityStepStatus
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBFeedbackAnswer
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.useraccess.LBUserAccess
import java.io.Serializable

/**
 * Neither nullable field has a default value, so every caller must pass changeRequestStatus and
 * feedbackAnswer explicitly, using null for any left unset.
 */
data class LBUserActivityStepRequest(
    val activityStepId: String,
    val changeRequestStatus: LBActivityStepStatus?,
    val feedbackAnswer: LBFeedbackAnswer?,
    val userAccess: LBUserAccess
) : Serializable
