package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBActivityStepStatus
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBFeedbackAnswer
import com.google.gson.annotations.SerializedName

/**
 * User activities update request
 */
data class UserActivityStepApiRequest(
    @SerializedName("activityStepId")
    val activityStepId: String,
    @SerializedName("changeRequestStatus")
    val changeRequestStatus: LBActivityStepStatus?,
    @SerializedName("feedbackAnswer")
    val feedbackAnswer: LBFeedbackAnswer? = null,
    @SerializedName("userAccessRequest")
    val userAccessRequest: UserAccessApiRequest
)
