/*
 * Sends speech requests to the info manager API service and returns each answer as a cold Flow of
 * one mapped domain model. Both methods build a request from their arguments, call the service
 * when the flow is collected, and throw a NetworkException when returnApp is neither NO_ERROR nor
 * OK. Otherwise they map the response and emit it. The resulting flow is wrapped with mapThrowable
 * using the injected network throwable mapper.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.domain.network.HTTP_UNKNOWN_ERROR
import com.dorsafen.commons.core.domain.network.HttpURLConnectionExtension
import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.enums.LBSpeechContext
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.speechprocessor.LBSpeechOption
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.speechprocessor.LBSpeechProcessor
import com.dorsafen.linkbeyond.sdk.domain.infomanager.model.texttospeech.LBTextToSpeech
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.api.LinkBeyondNetworkThrowableMapper
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.infomanager.mapToLBSpeechProcessor
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.infomanager.mapToLBTextToSpeech
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.infomanager.mapToSpeechProcessorContextApiRequestList
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.infomanager.mapToSpeechProcessorOptionApiRequestList
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.infomanager.SpeechProcessorApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.infomanager.TextToSpeechApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ReturnApp
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.service.InfoManagerApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class SpeechRemoteDataProvider(
    private val linkBeyondNetworkThrowableMapper: LinkBeyondNetworkThrowableMapper,
    private val infoManagerApiService: InfoManagerApiService
) {
    suspend fun textToSpeech(
        text: String?,
    ): Flow<LBTextToSpeech> {
        // Nothing below runs until the flow is collected, and each new collection sends the
        // request again.
        return flow {
            val requestObject = TextToSpeechApiRequest(text = text)

            val response = infoManagerApiService.textToSpeech(requestObject)
            // Only NO_ERROR and OK count as success; any other returnApp value ends the flow with
            // an error before mapping, so the mapper never sees a failed response.
            if (response.returnApp !in setOf(ReturnApp.NO_ERROR, ReturnApp.OK)) {
                // The exception carries only the unknown-error code, with every other field null,
                // so none of the response's own details are passed on.
                throw NetworkException(null, null, HttpURLConnectionExtension.HTTP_UNKNOWN_ERROR, null, null)
            }
            val result = response.mapToLBTextToSpeech()

            emit(result)
        }.mapThrowable(linkBeyondNetworkThrowableMapper)
    }

    suspend fun speechProcessor(
        speechContextList: List<LBSpeechContext>,
        speechOptionList: List<LBSpeechOption>?,
        sound: String?,
        text: String?,
    ): Flow<LBSpeechProcessor> {
        return flow {
            val requestObject = SpeechProcessorApiRequest(
                speechContextList = speechContextList.mapToSpeechProcessorContextApiRequestList(),
                speechOptionList = speechOptionList?.mapToSpeechProcessorOptionApiRequestList(),

                sound = sound,
                text = text
            )

            val response = infoManagerApiService.speechProcessor(requestObject)
            if (response.returnApp !in setOf(ReturnApp.NO_ERROR, ReturnApp.OK)) {
                throw NetworkException(null, null, HttpURLConnectionExtension.HTTP_UNKNOWN_ERROR, null, null)
            }
            val result = response.mapToLBSpeechProcessor()

            emit(result)
        }.mapThrowable(linkBeyondNetworkThrowableMapper)
    }
}
