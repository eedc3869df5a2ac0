/*
 * Pairs an optional parameter name with an optional list of LBSpeechProcessorMatch values.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.speechprocessor

import java.io.Serializable

data class LBSpeechProcessorParameter(
    val name: String?,
    val speechMatchContractList: List<LBSpeechProcessorMatch>?
): Serializable
