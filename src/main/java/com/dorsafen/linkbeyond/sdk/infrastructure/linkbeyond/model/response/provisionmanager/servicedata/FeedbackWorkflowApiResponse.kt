/*
 * Holds a feedback workflow as Gson reads it from JSON: a required flag and up to three optional
 * questions, each a list of language texts.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

data class FeedbackWorkflowApiResponse(
    @SerializedName("required")
    val required: Boolean,
    @SerializedName("firstQuestion")
    val firstQuestionLangTextList: List<LangTextApiResponse>? = null,
    @SerializedName("secondQuestion")
    val secondQuestionLangTextList: List<LangTextApiResponse>? = null,
    @SerializedName("thirdQuestion")
    val thirdQuestionLangTextList: List<LangTextApiResponse>? = null
)
