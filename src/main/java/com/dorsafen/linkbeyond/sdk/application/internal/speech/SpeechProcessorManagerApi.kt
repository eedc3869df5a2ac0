/*
 * Exposes speech processing as a suspend call that shifts the work onto the IO dispatcher and
 * hands all four arguments unchanged to SpeechProcessorUseCase, returning its LBSpeechProcessor
 * result.
 */
package com.dorsafen.linkbeyond.sdk.application.internal.speech

import com.dorsafen.linkbeyond.sdk.application.ISpeechProcessorManagerApi
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBSpeechContext
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.speechprocessor.LBSpeechOption
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.speechprocessor.LBSpeechProcessor
import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.speech.SpeechProcessorUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SpeechProcessorManagerApi(
    private val speechProcessorUseCase: SpeechProcessorUseCase
) : ISpeechProcessorManagerApi {
    override suspend fun speechProcessor(
        speechContextList: List<LBSpeechContext>,
        speechOptionList: List<LBSpeechOption>,
        sound: String,
        text: String
    ): LBSpeechProcessor {
        // withContext suspends the caller until execute returns, so the blocking use case never
        // runs on the caller's thread; any exception from execute is rethrown to the caller.
        return withContext(Dispatchers.IO) {
            speechProcessorUseCase.execute(
                speechContextList = speechContextList,
                speechOptionList = speechOptionList,
                sound = sound,
                text = text
            )
        }
    }
}
