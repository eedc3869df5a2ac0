/*
 * Wraps one signed card load request in a cold Flow that emits the mapped load response.
 * Collecting sends the base64 request, key reference and signature through the shared request use
 * case. The listener passes the callback result through handleResult and maps it, and any
 * throwable closes the flow with that error.
 */
package com.dorsafen.talrezo.tipsdk

import ccm.gallavik.calypsocardmanager.front.CardListener
import com.dorsafen.talrezo.tipsdk.models.request.data.MessLoadResponse
import com.dorsafen.talrezo.tipsdk.request.data.MessLoadApiResponseMapper
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class LoadCardUseCase @Inject constructor(
    private val tipTopSdkSendRequestUseCase: TipTopSdkSendRequestUseCase,
    private val messLoadApiResponseMapper: MessLoadApiResponseMapper
) {
    fun execute(requestBase64: String, keyRef: String, signature: String): Flow<MessLoadResponse> {
        return callbackFlow {
            val listener = CardListener { code, data, aData ->
                try {
                    tipTopSdkSendRequestUseCase.handleResult(LOG_TAG, code, data, aData) { data ->
                        trySend(messLoadApiResponseMapper.map(data))
                    }
                } catch (throwable: Throwable) {
                    close(throwable)
                }
            }
            tipTopSdkSendRequestUseCase.execute(
                requestBase64 = requestBase64,
                keyRef = keyRef,
                signature = signature,
                listener = listener
            )

            // Holds the flow open until the collector cancels or close runs; a successful emission
            // does not end it.
            awaitClose {}
        }
    }

    companion object {
        private const val LOG_TAG = "LoadCardUseCase"
    }
}
