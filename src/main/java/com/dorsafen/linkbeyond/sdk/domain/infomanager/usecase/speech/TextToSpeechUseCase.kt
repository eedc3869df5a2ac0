/*
 * Converts text to speech by forwarding the text to the speech repository and returning its
 * LBTextToSpeech result unchanged.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.speech

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.texttospeech.LBTextToSpeech
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.ISpeechRepository

class TextToSpeechUseCase(
    private val speechRepository: ISpeechRepository
) {

    /**
     * The text is passed on as given, with no checks.
     */
    suspend fun execute(text: String): LBTextToSpeech {
        return speechRepository.textToSpeech(text)
    }
}
