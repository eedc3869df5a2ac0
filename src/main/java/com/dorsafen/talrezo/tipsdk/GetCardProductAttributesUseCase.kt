/*
 * Reads or updates one card product's attributes and streams the mapped result as a cold Flow.
 * Each collection builds a request: with no selected attributes it sends GET without a body,
 * otherwise PUT with the attributes mapped to a body. The send use case's listener hands its three
 * arguments to handleResult, whose success callback maps the response and emits it. An exception
 * thrown while handling closes the flow.
 */
package com.dorsafen.talrezo.tipsdk

import com.dorsafen.talrezo.tipsdk.models.request.data.MessAttributeSettingResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductDataResponse
import com.dorsafen.talrezo.tipsdk.request.data.MessAttributeSettingApiResponseMapper
import com.dorsafen.talrezo.tipsdk.request.data.MessProductDataApiResponseMapper
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class GetCardProductAttributesUseCase @Inject constructor(
    private val tipTopSdkSendRequestUseCase: TipTopSdkSendRequestUseCase,
    private val messProductDataApiResponseMapper: MessProductDataApiResponseMapper,
    private val messAttributeSettingApiResponseMapper: MessAttributeSettingApiResponseMapper
) {

    /**
     * Null and empty selectedAttributes both mean a plain read, because orEmpty turns null into an
     * empty list before the method and body are chosen.
     */
    fun execute(
        authorization: String,
        productId: String,
        readId: String,
        selectedAttributes: List<MessAttributeSettingResponse>? = null,
        language: String = LANGUAGE
    ): Flow<MessProductDataResponse> {
        return callbackFlow {
            val method = getHttpMethod(
                selectedAttributes = selectedAttributes.orEmpty()
            )
            // For example, productId 42 and readId r1 give the path products/42?read_id=r1.
            val url = "products/$productId?read_id=$readId"
            val headers = getTipRequestHeaders(
                authorization = authorization,
                language = language
            )
            val body = getBody(
                selectedAttributes = selectedAttributes.orEmpty()
            )

            tipTopSdkSendRequestUseCase.execute(
                path = url,
                headers = headers,
                httpMethod = method,
                body = body,
                listener = { status, code, data ->
                    runCatching {
                        // Any exception from handleResult or the mapper goes to close, which ends
                        // the flow with that exception as its cause.
                        tipTopSdkSendRequestUseCase.handleResult(
                            logTag = LOG_TAG,
                            inType = status,
                            inDataJson = code,
                            inError = data,
                            onRequestHandled = { response ->
                                val cardData = messProductDataApiResponseMapper.map(response)
                                trySend(cardData)
                            }
                        )
                    }.getOrElse(::close)
                }
            )
            // Keeps the flow open after sending so the listener can still emit. The flow does not
            // complete after an emission, so it ends only on cancellation or close.
            awaitClose {}
        }
    }

    companion object {
        private const val LOG_TAG = "GetCardProductAttributesUseCase"
    }

    // Selected attributes are written with PUT; otherwise the product is only read
    private fun getHttpMethod(selectedAttributes: List<MessAttributeSettingResponse>): String {
        return if (selectedAttributes.isEmpty()) {
            "GET"
        } else {
            "PUT"
        }
    }

    /**
     * Returns null for a read, so GET requests carry no body.
     */
    private fun getBody(selectedAttributes: List<MessAttributeSettingResponse>): String? {
        return if (selectedAttributes.isEmpty()) {
            null
        } else {
            messAttributeSettingApiResponseMapper.map(selectedAttributes)
        }
    }
}
