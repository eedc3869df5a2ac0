/*
 * Names an option and carries an optional list of LBSpeechProcessorSynonym entries; both fields
 * are nullable.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.speechprocessor

import java.io.Serializable

data class LBSpeechOption(
    val name: String?,
    val speechSynonymList: List<LBSpeechProcessorSynonym>?
): Serializable
