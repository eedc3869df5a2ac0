/*
 * Turns one callback-based products request into a cold Flow of mapped product lists. Each
 * collection builds a products path for the read id and headers from the authorization and
 * language, then sends a GET through the shared request use case. Results reach the flow from the
 * CardListener callback.
 */
package com.dorsafen.talrezo.tipsdk

import ccm.gallavik.calypsocardmanager.front.CardListener
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductResponse
import com.dorsafen.talrezo.tipsdk.request.data.MessProductsListApiResponseMapper
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class GetCardProductsUseCase @Inject constructor(
    private val tipTopSdkSendRequestUseCase: TipTopSdkSendRequestUseCase,
    private val messProductsListApiResponseMapper: MessProductsListApiResponseMapper
) {
    fun execute(
        authorization: String,
        readId: String,
        language: String = LANGUAGE
    ): Flow<List<MessProductResponse>> {
        return callbackFlow {
            val path = "products?read_id=$readId"
            val headers = getTipRequestHeaders(authorization, language)
            // The listener runs on whatever thread the card manager calls back on. Any throwable
            // from handling or mapping the result closes the flow with that error, so the
            // collector receives it.
            val listener = CardListener { code, data, aData ->
                try {
                    tipTopSdkSendRequestUseCase.handleResult(LOG_TAG, code, data, aData) { data ->
                        val products = messProductsListApiResponseMapper.map(data)
                        // trySend does not suspend, so it can be called from the callback, and its
                        // result is not checked.
                        trySend(products)
                    }
                } catch (throwable: Throwable) {
                    close(throwable)
                }
            }
            tipTopSdkSendRequestUseCase.execute(
                path = path,
                headers = headers,
                httpMethod = "GET",
                body = null,
                listener = listener
            )

            // Keeps the callbackFlow open after the request is sent; without it the builder would
            // finish before the callback fires and throw. The flow ends only when the collector
            // cancels or close runs.
            awaitClose {}
        }
    }

    companion object {
        private const val LOG_TAG = "GetCardProductsUseCase"
    }
}
