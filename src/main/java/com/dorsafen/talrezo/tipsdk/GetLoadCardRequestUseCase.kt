/*
 * Builds the signed payload string for a card load request without sending anything. The query
 * path carries the product, read id, formatted price, transaction and customer ids. The headers
 * come from the authorization and language, and the attribute list becomes the encoded body. All
 * of it is wrapped in a POST payload and handed to the signed payload mapper, whose string is
 * returned.
 */
package com.dorsafen.talrezo.tipsdk

import com.dorsafen.talrezo.tipsdk.di.TipServerAmountDecimalFormat
import com.dorsafen.talrezo.tipsdk.models.request.data.MessAttributeResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessPriceResponse
import com.dorsafen.talrezo.tipsdk.request.MessSignedRequestPayload
import com.dorsafen.talrezo.tipsdk.request.MessSignedRequestPayloadMapper
import com.dorsafen.talrezo.tipsdk.request.data.MessAttributeSettingApiResponseMapper
import java.text.DecimalFormat
import javax.inject.Inject

class GetLoadCardRequestUseCase @Inject constructor(
    @TipServerAmountDecimalFormat private val amountDecimalFormat: DecimalFormat,
    private val messAttributeSettingApiResponseMapper: MessAttributeSettingApiResponseMapper,
    private val messSignedRequestPayloadMapper: MessSignedRequestPayloadMapper
) {
    fun execute(
        authorization: String,
        productId: String,
        readId: String,
        attributes: List<MessAttributeResponse>,
        price: MessPriceResponse,
        transactionId: String,
        clientId: String,
        language: String = LANGUAGE
    ): String {
        // Query values are inserted exactly as passed. Only the price goes through the injected
        // server amount format, and device is fixed to tiptop.
        val path = "loads?" +
                "product_id=$productId&" +
                "read_id=$readId&" +
                "device=tiptop&" +
                "price=${amountDecimalFormat.format(price.amount)}&" +
                "transaction_id=$transactionId&" +
                "customer_id=$clientId"
        val headers = getTipRequestHeaders(authorization, language)
        return messSignedRequestPayloadMapper.map(
            MessSignedRequestPayload(
                httpMethod = "POST",
                path = path,
                headers = headers,
                encodedBody = attributes
                    .map { messAttributeSettingApiResponseMapper.map(it) }
                    .let { messAttributeSettingApiResponseMapper.map(it) }
            )
        )
    }
}
