/*
 * Holds six optional strings, three Active and three Exec options, as one immutable Serializable
 * value; any of them may be null.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.activitystep

import java.io.Serializable

data class LBButtonPhaseLabelVoice(
    val usageExtendVoiceActiveOption1: String?,
    val usageExtendVoiceActiveOption2: String?,
    val usageExtendVoiceActiveOption3: String?,
    val usageExtendVoiceExecOption1: String?,
    val usageExtendVoiceExecOption2: String?,
    val usageExtendVoiceExecOption3: String?
): Serializable
