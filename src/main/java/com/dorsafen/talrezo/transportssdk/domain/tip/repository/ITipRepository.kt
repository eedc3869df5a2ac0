/*
 * Declares the card-loading calls, each returning a Flow that callers collect to get the result.
 * Calls after the card read take a readId. Product listing and attribute get or set work on a
 * product. getLoadCardRequest builds a request string, signRequest returns a signature with its
 * key reference, and loadCard takes a Base64 request with that key reference and signature.
 */
package com.dorsafen.talrezo.transportssdk.domain.tip.repository

import com.dorsafen.talrezo.tipsdk.models.request.data.MessAttributeResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessAttributeSettingResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessLoadResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessPriceResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductDataResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessReadResponse
import com.dorsafen.talrezo.transportssdk.domain.tip.model.SignRequestModel

import kotlinx.coroutines.flow.Flow

interface ITipRepository {

    fun readCardInformation(cardTargetType: Int): Flow<MessReadResponse>

    fun getProducts(readId: String): Flow<List<MessProductResponse>>

    fun getProductAttributes(productId: String, readId: String): Flow<MessProductDataResponse>

    fun setProductAttributes(
        productId: String,
        readId: String,
        attributes: List<MessAttributeSettingResponse>
    ): Flow<MessProductDataResponse>

    fun signRequest(
        request: String,
        activityId: String,
        product: MessProductResponse,
        messProductDataResponse: MessProductDataResponse
    ): Flow<SignRequestModel>

    fun getLoadCardRequest(
        productId: String,
        readId: String,
        attributes: List<MessAttributeResponse>,
        price: MessPriceResponse,
        transactionId: String,
        clientId: String,
    ): Flow<String>

    /**
     * keyRef and signature match the fields of SignRequestModel, so a signRequest result can be
     * passed straight to this call.
     */
    fun loadCard(
        activityId: String,
        requestBase64: String,
        keyRef: String,
        signature: String
    ): Flow<MessLoadResponse>
}
