/*
 * Holds synthesized audio as a nullable Base64 string, and is Serializable.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.model.texttospeech

import java.io.Serializable

data class LBTextToSpeech(
    val audioBase64: String?
) : Serializable
