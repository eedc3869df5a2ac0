/*
 * Exposes a card read as a Flow built with callbackFlow. Each collection builds the headers and
 * the body for the card type, then sends a POST to the reads path through the shared request
 * sender. The reply arrives later on the listener. On success the mapped MessReadResponse is
 * emitted. Any exception thrown while handling or mapping the reply closes the flow with that
 * exception, so the collector receives it as a failure.
 */
package com.dorsafen.talrezo.tipsdk

import ccm.gallavik.calypsocardmanager.front.CardListener
import com.dorsafen.talrezo.tipsdk.models.request.data.MessReadResponse
import com.dorsafen.talrezo.tipsdk.request.data.MessReadApiResponseMapper
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import javax.inject.Inject

class ReadCardInformationUseCase @Inject constructor(
    private val tipTopSdkSendRequestUseCase: TipTopSdkSendRequestUseCase,
    private val messReadApiResponseMapper: MessReadApiResponseMapper
) {
    fun execute(
        authorization: String,
        cardTargetType: Int,
        language: String = getLANGUAGE()
    ): Flow<MessReadResponse> = callbackFlow {
        val path = "reads?device=tiptop"
        val tipRequestHeaders: Map<String, String> = getTipRequestHeaders(
            authorization,
            language
        )
        val method = "POST"
        val body = getBody(cardTargetType)
        // This is the only place the flow closes itself: runCatching catches what handleResult or
        // the mapper throws and passes it to close as the cause.
        val listener = CardListener { inType, inDataJson, inError ->
            runCatching {
                tipTopSdkSendRequestUseCase.handleResult(
                    LOG_TAG,
                    inType,
                    inDataJson,
                    inError,
                    onRequestHandled = { messResponseBody ->
                        val messReadResponse = messReadApiResponseMapper.map(
                            messResponseBody
                        )
                        trySend(messReadResponse)
                    }
                )
            }.onFailure(::close)
        }
        tipTopSdkSendRequestUseCase.execute(
            path = path,
            headers = tipRequestHeaders,
            httpMethod = method,
            body = body,
            listener = listener
        )

        // callbackFlow fails if its block returns without awaitClose; this suspends and keeps the
        // flow open after an emission until the collector cancels or close is called.
        awaitClose {
            // nothing to do
        }
    }

    // Card read parameters sent as the request body
    private fun getBody(cardTargetType: Int): String {
        // A type of 0 selects the first array; every other value, negatives included, selects the
        // second.
        return when (cardTargetType) {
            0 -> {
                "[2, 1, 121, 0, 0, 0, 0, 0, 0, 0, 8, 0]"
            }
            else -> {
                "[2, 1, 121, 0, 0, 0, 0, 0, 0, 0, 4, 0]"
            }
        }
    }

    companion object {
        private const val LOG_TAG = "ReadCardInformationUseCase"
    }
}
