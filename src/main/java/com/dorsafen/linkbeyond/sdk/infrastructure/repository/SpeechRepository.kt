/*
 * Adapts the remote speech data provider to the domain speech repository. Each suspend call asks
 * the provider for a flow and returns only the first value it emits.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.repository

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBSpeechContext
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.speechprocessor.LBSpeechOption
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.speechprocessor.LBSpeechProcessor
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.texttospeech.LBTextToSpeech
import com.dorsafen.linkbeyond.sdk.domain.infomanager.repository.ISpeechRepository
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider.SpeechRemoteDataProvider

import kotlinx.coroutines.flow.first

internal class SpeechRepository(private val speechRemoteDataProvider: SpeechRemoteDataProvider) :
    ISpeechRepository {

    /**
     * first() suspends until the flow emits, then cancels it. If the flow completes without
     * emitting, first() throws NoSuchElementException. Errors raised by the flow reach the caller
     * unchanged.
     */
    override suspend fun textToSpeech(text: String): LBTextToSpeech =
        speechRemoteDataProvider.textToSpeech(text).first()

    /**
     * All four arguments are forwarded in the same order, so the provider's parameter order must
     * stay in step with this one.
     */
    override suspend fun speechProcessor(
        speechContextList: List<LBSpeechContext>,
        speechOptionList: List<LBSpeechOption>,
        sound: String,
        text: String
    ): LBSpeechProcessor =
        speechRemoteDataProvider.speechProcessor(speechContextList, speechOptionList, sound, text)
            .first()
}
