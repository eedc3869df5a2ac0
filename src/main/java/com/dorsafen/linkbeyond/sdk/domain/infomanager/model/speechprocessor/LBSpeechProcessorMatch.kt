/*
 * Wraps one nullable string value, which LBSpeechProcessorParameter lists among its matches.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.speechprocessor

import java.io.Serializable

data class LBSpeechProcessorMatch(
    val value: String?
): Serializable
