/*
 * Wraps the internal manager for two kinds of request, a plain request with path, headers and
 * method and a signed base64 request. Each request is logged and then passed on with the caller's
 * CardListener. Results arrive later on that listener; the read use case's listener passes them to
 * handleResult. handleResult turns the callback's type, data and error into either a call of
 * onRequestHandled with the response body or a thrown exception. Card-layer errors, missing data,
 * unexpected actions and unsuccessful payloads all end as exceptions, so callers must catch them,
 * as the read use case does with runCatching.
 */
package com.dorsafen.talrezo.tipsdk

import ccm.gallavik.calypsocardmanager.front.CardListener
import com.dorsafen.talrezo.tipsdk.actions.TipTopSdkActionsMapper
import com.dorsafen.talrezo.tipsdk.error.TipCardErrorMapper
import com.dorsafen.talrezo.tipsdk.models.actions.TipTopSdkActions
import com.dorsafen.talrezo.tipsdk.models.error.TipCardError
import com.dorsafen.talrezo.tipsdk.models.error.TipException
import com.dorsafen.talrezo.tipsdk.models.request.error.MessException
import com.dorsafen.talrezo.tipsdk.request.MessRequestPayload
import com.dorsafen.talrezo.tipsdk.request.MessRequestPayloadMapper
import com.dorsafen.talrezo.tipsdk.request.error.MessRequestErrorMapper
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject

class TipTopSdkSendRequestUseCase @Inject constructor(
    private val tipTopManager: InternalTipTopManager,
    private val tipTopSdkActionsMapper: TipTopSdkActionsMapper,
    private val tipCardErrorMapper: TipCardErrorMapper,
    private val messRequestPayloadMapper: MessRequestPayloadMapper,
    private val messRequestErrorMapper: MessRequestErrorMapper
) {
    fun execute(
        path: String,
        headers: Map<String, String>,
        httpMethod: String,
        body: String?,
        listener: CardListener
    ) {
        // Authorization values are masked whatever the key's case. Other headers and the body are
        // logged as given, and a null body prints as null.
        Timber.tag(SDK_LOG_TAG).d(
            "##### Executing Mess Request\n $httpMethod $path\nHeaders:\n" +
                headers.entries.joinToString("\n") {
                    // Keep the authorization token out of the logs
                    val value = if (it.key.equals("Authorization", ignoreCase = true)) "***" else it.value
                    "${it.key}: $value"
                } +
                "\nBody: $body"
        )

        tipTopManager.sendRequest(
            path = path,
            headers = headers,
            httpMethod = httpMethod,
            body = body,
            listener = listener
        )
    }

    /**
     * The signed variant has no path, headers or method; the manager receives only the encoded
     * request, the key reference and the signature.
     */
    fun execute(
        requestBase64: String,
        keyRef: String,
        signature: String,
        listener: CardListener
    ) {
        Timber.tag(SDK_LOG_TAG).d(
            """
            ##### Executing Mess Signed Request
            Request: $requestBase64
            keyRef: $keyRef
            signature: $signature
            """.trimIndent()
        )

        tipTopManager.sendRequestSigned(
            requestBase64 = requestBase64,
            keyRef = keyRef,
            signature = signature,
            listener = listener
        )
    }

    /**
     * The order of checks matters. An error JSON wins even when data is also present. With no
     * error, missing data fails. Only a REQUEST_RECEIVED action with a successful payload reaches
     * onRequestHandled. Exceptions thrown inside onRequestHandled leave this method unchanged.
     */
    @Throws(TipException::class, MessException::class)
    internal fun handleResult(
        logTag: String,
        inType: Int,
        inDataJson: JSONObject?,
        inError: JSONObject?,
        onRequestHandled: (String) -> Unit
    ) {
        Timber.tag(SDK_LOG_TAG).d(
            """
            ##### Mess Response
             inType: $inType
            inDataJson:
            $inDataJson
            inError:$inError
            """.trimIndent()
        )

        // Mapped first, so the mapper runs on every result, error results included; the value
        // appears in both unknown-action messages.
        val action: TipTopSdkActions = tipTopSdkActionsMapper.map(inType)
        if (inError != null) {
            val error = tipCardErrorMapper.map(inError)
            throw TipException.create(error)
        } else {
            if (inDataJson == null) {
                throw TipException.create(TipCardError.unknown("$logTag unknown action: $action"))
            }
            when (action) {
                TipTopSdkActions.REQUEST_RECEIVED -> {
                    val requestPayload: MessRequestPayload = messRequestPayloadMapper.map(
                        inDataJson
                    )
                    if (requestPayload.isSuccess) {
                        onRequestHandled(requestPayload.body)
                    } else {
                        // For an unsuccessful payload, the error mapper builds an exception from
                        // the status and the raw body, and this line throws the returned value.
                        throw messRequestErrorMapper.map(
                            status = requestPayload.status,
                            jsonString = requestPayload.body
                        )
                    }
                }
                else -> throw TipException.create(TipCardError.unknown("$logTag unknown action: $action"))
            }
        }
    }
}
