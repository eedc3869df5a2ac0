/*
 * Wraps one nullable synonym text, which LBSpeechOption lists in speechSynonymList.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.speechprocessor

import java.io.Serializable

data class LBSpeechProcessorSynonym(
    val text: String?
): Serializable
