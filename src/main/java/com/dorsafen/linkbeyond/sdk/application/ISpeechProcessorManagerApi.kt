/*
 * Defines the contract that extracts a speech context and options from a sound and its text,
 * returning an LBSpeechProcessor; an implementation is obtained through the companion's
 * getInstance, which delegates to the dependency injector.
 */
package com.dorsafen.linkbeyond.sdk.application

import com.dorsafen.linkbeyond.sdk.application.internal.LinkBeyondApplicationDependenciesInjector
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBSpeechContext
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.speechprocessor.LBSpeechOption
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.speechprocessor.LBSpeechProcessor

interface ISpeechProcessorManagerApi {

    /**
     * Extract the context and options from the text
     *
     * @param speechContextList
     * @param speechOptionList
     * @param sound
     * @param text
     * @return [LBSpeechProcessor]
     */
    suspend fun speechProcessor(
        speechContextList: List<LBSpeechContext>,
        speechOptionList: List<LBSpeechOption>,
        sound: String,
        text: String
    ): LBSpeechProcessor

    companion object {
        /**
         * Internal visibility keeps this accessor inside the SDK module; each call defers to the
         * injector, so the injector decides the instance's lifetime.
         */
        internal fun getInstance(): ISpeechProcessorManagerApi {
            return LinkBeyondApplicationDependenciesInjector.injectSpeechProcessorManagerApi()
        }
    }
}
