/*
 * Runs speech processing by forwarding the context and option lists and the sound and text strings
 * to the speech repository, then returns its LBSpeechProcessor unchanged.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.speech

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBSpeechContext
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.speechprocessor.LBSpeechOption
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.speechprocessor.LBSpeechProcessor
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.ISpeechRepository

class SpeechProcessorUseCase(
    private val speechRepository: ISpeechRepository
) {

    suspend fun execute(
        speechContextList: List<LBSpeechContext>,
        speechOptionList: List<LBSpeechOption>,
        sound: String,
        text: String
    ): LBSpeechProcessor {
        // Named arguments keep sound and text, which are both String, from being swapped if the
        // repository's parameter order changes.
        return speechRepository.speechProcessor(
            speechContextList = speechContextList,
            speechOptionList = speechOptionList,
            sound = sound,
            text = text
        )
    }
}
