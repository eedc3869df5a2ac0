/*
 * Carries one speech result: the non-null utterance text, a Double confidence score, an optional
 * LBSpeechIntent and an optional parameter list.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.speechprocessor

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBSpeechIntent
import java.io.Serializable

/**
 * Callers must null-check intent and speechParameterList.
 */
data class LBSpeechProcessor(
    val confidenceScore: Double,
    val intent: LBSpeechIntent?,
    val speechParameterList: List<LBSpeechProcessorParameter>?,
    val utterance: String
): Serializable
