/*
 * Declares two suspending speech calls. textToSpeech turns text into an LBTextToSpeech carrying
 * Base64 audio. speechProcessor takes context and option lists, a sound string and text, and
 * returns an LBSpeechProcessor.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.repository

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBSpeechContext
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.speechprocessor.LBSpeechOption
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.speechprocessor.LBSpeechProcessor
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.texttospeech.LBTextToSpeech

interface ISpeechRepository {

    suspend fun textToSpeech(
        text: String
    ): LBTextToSpeech

    suspend fun speechProcessor(
        speechContextList: List<LBSpeechContext>,
        speechOptionList: List<LBSpeechOption>,
        sound: String,
        text: String
    ): LBSpeechProcessor
}
