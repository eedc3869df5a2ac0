/*
 * Wraps TextToSpeechUseCase in a suspend call that runs it on the IO dispatcher and returns its
 * LBTextToSpeech result.
 */
package com.dorsafen.linkbeyond.sdk.application.internal.speech

import com.dorsafen.linkbeyond.sdk.application.ITextToSpeechManagerApi
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.texttospeech.LBTextToSpeech
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.speech.TextToSpeechUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TextToSpeechManagerApi(
    private val textToSpeechUseCase: TextToSpeechUseCase
) : ITextToSpeechManagerApi {
    override suspend fun textToSpeech(text: String): LBTextToSpeech {
        // The caller resumes only once execute returns, and any exception it throws reaches the
        // caller.
        return withContext(Dispatchers.IO) {
            textToSpeechUseCase.execute(text)
        }
    }
}
