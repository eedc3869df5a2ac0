/*
 * Retrofit endpoints for app bootstrap and speech features: info and region bootstrap, init,
 * speech processing and text to speech. Every method is a suspend POST that serializes its single
 * request object as the body and returns the decoded response type. A non-2xx status makes
 * Retrofit throw instead of returning. The methods share no state and impose no order among
 * themselves.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.service

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.infomanager.InfoBootstrapApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.infomanager.InitApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.infomanager.RegionBootstrapApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.infomanager.SpeechProcessorApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.infomanager.TextToSpeechApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap.InfoBootstrapApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.init.InitApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.regionbootstrap.RegionBootstrapApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.speechprocessor.SpeechProcessorApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.texttospeech.TextToSpeechApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface InfoManagerApiService {

    @POST("infobootstrap")
    suspend fun infoBootstrap(
        @Body infoBootstrapApiRequest: InfoBootstrapApiRequest
    ): InfoBootstrapApiResponse

    @POST("init")
    suspend fun init(
        @Body initApiRequest: InitApiRequest
    ): InitApiResponse

    @POST("regionbootstrap")
    suspend fun regionBootstrap(
        @Body regionBootstrapApiRequest: RegionBootstrapApiRequest
    ): RegionBootstrapApiResponse

    @POST("speechprocessor")
    suspend fun speechProcessor(
        @Body speechProcessorApiRequest: SpeechProcessorApiRequest
    ): SpeechProcessorApiResponse

    /**
     * Like the other calls, the text-to-speech result arrives as a typed response object decoded
     * from the body, not as a raw stream.
     */
    @POST("texttospeech")
    suspend fun textToSpeech(
        @Body textToSpeechApiRequest: TextToSpeechApiRequest
    ): TextToSpeechApiResponse
}
