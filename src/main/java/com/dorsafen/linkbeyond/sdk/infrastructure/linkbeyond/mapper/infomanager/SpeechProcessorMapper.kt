package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.infomanager

import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBSpeechContext
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.speechprocessor.LBSpeechOption
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.speechprocessor.LBSpeechProcessor
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.speechprocessor.LBSpeechProcessorMatch
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.speechprocessor.LBSpeechProcessorParameter
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.speechprocessor.LBSpeechProcessorSynonym
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.infomanager.SpeechProcessorContextApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.infomanager.SpeechProcessorOptionApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.infomanager.SpeechProcessorSynonymApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.speechprocessor.SpeechProcessorApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.speechprocessor.SpeechProcessorMatchApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.speechprocessor.SpeechProcessorParameterApiResponse

/**
 * Extension function to map raw [SpeechProcessorApiResponse] as [LBSpeechProcessor]
 */
internal fun SpeechProcessorApiResponse.mapToLBSpeechProcessor(): LBSpeechProcessor =
    LBSpeechProcessor(
        confidenceScore = confidenceScore,
        intent = intent,
        speechParameterList = speechParameterList?.mapToLBSpeechProcessorParameterList(),
        utterance = utterance
    )

/**
 * Extension function to map list of raw [SpeechProcessorParameterApiResponse] as [LBSpeechProcessorParameter]
 */
private fun List<SpeechProcessorParameterApiResponse>.mapToLBSpeechProcessorParameterList(): List<LBSpeechProcessorParameter> =
    map { it.mapToLBSpeechProcessorParameter() }

/**
 * Extension function to map raw [SpeechProcessorParameterApiResponse] as [LBSpeechProcessorParameter]
 */
private fun SpeechProcessorParameterApiResponse.mapToLBSpeechProcessorParameter(): LBSpeechProcessorParameter =
    LBSpeechProcessorParameter(
        name = name,
        speechMatchContractList = speechProcessorMatchList?.mapToLBSpeechProcessorMatchList(),
    )

/**
 * Extension function to map list of raw [SpeechProcessorMatchApiResponse] as [LBSpeechProcessorMatch]
 */
private fun List<SpeechProcessorMatchApiResponse>.mapToLBSpeechProcessorMatchList(): List<LBSpeechProcessorMatch> =
    map {
        // Each match maps one-to-one and keeps its position, carrying over only its value, so an
        // empty match list stays empty. A missing list never reaches here, because the only caller
        // uses a safe call and leaves it null.
        it.mapToLBSpeechProcessorMatch()
    }

/**
 * Extension function to map raw [SpeechProcessorMatchApiResponse] as [LBSpeechProcessorMatch]
 */
private fun SpeechProcessorMatchApiResponse.mapToLBSpeechProcessorMatch(): LBSpeechProcessorMatch =
    LBSpeechProcessorMatch(value = value)

/**
 * Extension function to map a list of [LBSpeechContext] as [SpeechProcessorContextApiRequest]
 */
internal fun List<LBSpeechContext>.mapToSpeechProcessorContextApiRequestList(): List<SpeechProcessorContextApiRequest> =
    map { it.mapToSpeechProcessorContextApiRequest() }

/**
 * Extension function to map [LBSpeechContext] as [SpeechProcessorContextApiRequest]
 */
internal fun LBSpeechContext.mapToSpeechProcessorContextApiRequest(): SpeechProcessorContextApiRequest =
    SpeechProcessorContextApiRequest(name = name)

/**
 * Extension function to map a list of [LBSpeechOption] as [SpeechProcessorOptionApiRequest]
 */
internal fun List<LBSpeechOption>.mapToSpeechProcessorOptionApiRequestList(): List<SpeechProcessorOptionApiRequest> =
    map { it.mapToSpeechProcessorOptionApiRequest() }

/**
 * Extension function to map [LBSpeechOption] as [SpeechProcessorOptionApiRequest]
 */
internal fun LBSpeechOption.mapToSpeechProcessorOptionApiRequest(): SpeechProcessorOptionApiRequest =
    SpeechProcessorOptionApiRequest(
        name = name,
        speechSynonymList = speechSynonymList?.mapToSpeechSynonymApiRequestList()
    )

/**
 * Extension function to map a list of [LBSpeechProcessorSynonym] as [SpeechProcessorSynonymApiRequest]
 */
internal fun List<LBSpeechProcessorSynonym>.mapToSpeechSynonymApiRequestList(): List<SpeechProcessorSynonymApiRequest> =
    map { it.mapToSpeechSynonymApiRequest() }

/**
 * Extension function to map [LBSpeechProcessorSynonym] as [SpeechProcessorSynonymApiRequest]
 */
internal fun LBSpeechProcessorSynonym.mapToSpeechSynonymApiRequest(): SpeechProcessorSynonymApiRequest =
    SpeechProcessorSynonymApiRequest(
        text = text
    )
