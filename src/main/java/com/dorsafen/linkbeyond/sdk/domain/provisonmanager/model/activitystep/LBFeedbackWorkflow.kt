/*
 * Pairs a required flag with localized text lists for three feedback questions; each list may be
 * null.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

data class LBFeedbackWorkflow(
    val required: Boolean,
    /**
     * 可为空
     */
    val firstQuestionLangTextList: List<LBLangText>?,
    val secondQuestionLangTextList: List<LBLangText>?,
    val thirdQuestionLangTextList: List<LBLangText>?
) : Serializable
