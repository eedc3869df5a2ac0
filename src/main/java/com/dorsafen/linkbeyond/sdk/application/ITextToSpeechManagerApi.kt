package com.dorsafen.linkbeyond.sdk.application

import com.dorsafen.linkbeyond.sdk.application.internal.LinkBeyondApplicationDependenciesInjector
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.texttospeech.LBTextToSpeech

/**
 * A single call from text to a non-null LBTextToSpeech. Unlike speechProcessor, it takes no sound,
 * context list or option list.
 */
interface ITextToSpeechManagerApi {

    /**
     * Get the audio for the given [text]
     *
     * @param text String
     * @return [LBTextToSpeech]
     */
    suspend fun textToSpeech(
        text: String
    ): LBTextToSpeech

    companion object {
        internal fun getInstance(): ITextToSpeechManagerApi {
            return LinkBeyondApplicationDependenciesInjector.injectTextToSpeechManagerApi()
        }
    }
}
