/*
 * Acts as a single entry point that holds no state beyond its injected dependencies. initialize
 * passes the server URL and the application context to the manager. Every other method passes its
 * arguments unchanged to one injected use case and returns that use case's result. Every method
 * except initialize and getLoadCardRequest returns a Flow.
 */
package com.dorsafen.talrezo.tipsdk

import android.content.Context
import ccm.tech.tiptopccm.TipTopManager
import com.dorsafen.talrezo.tipsdk.information.TipSdkInformationUseCase
import com.dorsafen.talrezo.tipsdk.models.information.data.TipSdkInformationData
import com.dorsafen.talrezo.tipsdk.models.request.data.MessAttributeResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessAttributeSettingResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessLoadResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessPriceResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductDataResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessReadResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class TipSdk @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val tipTopManager: TipTopManager,
    private val tipSdkInformationUseCase: TipSdkInformationUseCase,
    private val readCardInformationUseCase: ReadCardInformationUseCase,
    private val getCardProductsUseCase: GetCardProductsUseCase,
    private val getCardProductAttributesUseCase: GetCardProductAttributesUseCase,
    private val getLoadCardRequestUseCase: GetLoadCardRequestUseCase,
    private val loadCardUseCase: LoadCardUseCase
) {
    /**
     * The context comes from injection rather than from the caller, so only the application
     * context is passed to the manager here.
     */
    fun initialize(serverUrl: String) {
        tipTopManager.initialize(applicationContext, serverUrl)
    }

    fun getInformation(): Flow<TipSdkInformationData> {
        return tipSdkInformationUseCase.execute()
    }

    /**
     * The language is omitted, so the use case's default from getLANGUAGE goes into the
     * Accept-Language header.
     */
    fun readCardInformation(
        authorization: String,
        cardTargetType: Int
    ): Flow<MessReadResponse> {
        return readCardInformationUseCase.execute(
            authorization,
            cardTargetType
        )
    }

    fun getProducts(authorization: String, readId: String): Flow<List<MessProductResponse>> {
        return getCardProductsUseCase.execute(authorization, readId)
    }

    fun getProductAttributes(
        authorization: String,
        productId: String,
        readId: String
    ): Flow<MessProductDataResponse> {
        return getCardProductAttributesUseCase.execute(authorization, productId, readId)
    }

    /**
     * This calls the same use case as getProductAttributes; the extra attributes argument is the
     * only difference, and both return product data.
     */
    fun setProductAttributes(
        authorization: String,
        productId: String,
        readId: String,
        attributes: List<MessAttributeSettingResponse>
    ): Flow<MessProductDataResponse> {
        return getCardProductAttributesUseCase.execute(
            authorization,
            productId,
            readId,
            attributes
        )
    }

    /**
     * Unlike the other calls, this one returns a String directly rather than a Flow, so the use
     * case's work runs on the calling thread.
     */
    fun getLoadCardRequest(
        authorization: String,
        productId: String,
        readId: String,
        attributes: List<MessAttributeResponse>,
        price: MessPriceResponse,
        transactionId: String,
        clientId: String
    ): String {
        return getLoadCardRequestUseCase.execute(
            authorization,
            productId,
            readId,
            attributes,
            price,
            transactionId,
            clientId
        )
    }

    /**
     * The base64 request, key reference and signature are passed to the load use case untouched.
     */
    fun loadCard(
        requestBase64: String,
        keyRef: String,
        signature: String
    ): Flow<MessLoadResponse> {
        return loadCardUseCase.execute(
            requestBase64,
            keyRef,
            signature
        )
    }
}
