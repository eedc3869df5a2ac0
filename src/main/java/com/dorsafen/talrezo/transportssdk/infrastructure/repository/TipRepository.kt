/*
 * Implements the tip repository on top of a gateway provider, the tip SDK, an in-memory cache and
 * the link repository. Most SDK calls first obtain an authorization string through
 * getAuthorization, then pass each emitted value into the matching SDK flow with flatMapMerge.
 * signRequest skips that step: it builds a request from product metadata and price and sends it
 * straight to the gateway. loadCard calls the SDK without authorization, then marks the activity
 * as terminated through the link repository.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.repository

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBActivityStepStatus
import com.dorsafen.talrezo.tipsdk.TipSdk
import com.dorsafen.talrezo.tipsdk.models.request.data.MessAttributeResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessAttributeSettingResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessLoadResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessPriceResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductDataResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessReadResponse
import com.dorsafen.talrezo.transportssdk.domain.link.ILinkRepository
import com.dorsafen.talrezo.transportssdk.domain.tip.model.SignRequestModel
import com.dorsafen.talrezo.transportssdk.domain.tip.repository.ITipRepository
import com.dorsafen.talrezo.transportssdk.infrastructure.provider.tip.LocalMemoryDataProvider
import com.dorsafen.talrezo.transportssdk.infrastructure.provider.tip.TipGatewayDataProvider
import com.dorsafen.talrezo.transportssdk.infrastructure.remote.mapper.MetadataApiRequestMapper
import com.dorsafen.talrezo.transportssdk.infrastructure.remote.model.tip.SignRequestApiRequest

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class TipRepository @Inject constructor(
    private val tipGatewayDataProvider: TipGatewayDataProvider,
    internal val tipSdk: TipSdk,
    private val linkRepository: ILinkRepository,
    private val localMemoryDataProvider: LocalMemoryDataProvider,
    private val metadataApiRequestMapper: MetadataApiRequestMapper,
) : ITipRepository {

    /**
     * Serves the cached authorization as a one-value flow when it is set. Otherwise it returns the
     * gateway flow, and onEach writes each emitted value into the cache, so later calls skip the
     * gateway. The cache is filled only when that flow is collected and emits, so a failed or
     * uncollected gateway call stores nothing.
     */
    private fun getAuthorization(): Flow<String> {
        return localMemoryDataProvider.authorization?.let {
            flow { emit(it) }
        } ?: tipGatewayDataProvider.getAuthorization().onEach {
            localMemoryDataProvider.authorization = it
        }
    }

    override fun signRequest(
        request: String,
        activityId: String,
        product: MessProductResponse,
        messProductDataResponse: MessProductDataResponse
    ): Flow<SignRequestModel> {
        // This request is built when signRequest is called, not when the flow is collected. If
        // getProductPrice() returns null, the !! throws to the caller before any flow exists.
        val signRequest = SignRequestApiRequest(
            request = request,
            activityId = activityId,
            metadata = metadataApiRequestMapper.map(product, messProductDataResponse),
            price = messProductDataResponse.getProductPrice()!!.amount
        )

        return tipGatewayDataProvider.signRequest(signRequest)
    }

    // Tip SDK
    override fun getProducts(readId: String): Flow<List<MessProductResponse>> {
        // Each authorization value emitted starts its own getProducts flow, and flatMapMerge
        // merges their results into one stream.
        return getAuthorization().flatMapMerge { authorization ->
            tipSdk.getProducts(authorization, readId = readId)
        }
    }

    override fun readCardInformation(cardTargetType: Int): Flow<MessReadResponse> {
        return getAuthorization().flatMapMerge { authorization ->
            tipSdk.readCardInformation(authorization, cardTargetType)
        }
    }

    override fun getProductAttributes(
        productId: String,
        readId: String
    ): Flow<MessProductDataResponse> {
        // An error from either the authorization flow or the SDK flow ends the returned flow,
        // because nothing here catches it.
        return getAuthorization().flatMapMerge { authorization ->
            tipSdk.getProductAttributes(authorization, productId, readId)
        }
    }

    override fun setProductAttributes(
        productId: String,
        readId: String,
        attributes: List<MessAttributeSettingResponse>
    ): Flow<MessProductDataResponse> {
        return getAuthorization().flatMapMerge { authorization ->
            tipSdk.setProductAttributes(authorization, productId, readId, attributes)
        }
    }

    override fun getLoadCardRequest(
        productId: String,
        readId: String,
        attributes: List<MessAttributeResponse>,
        price: MessPriceResponse,
        transactionId: String,
        clientId: String
    ): Flow<String> {
        // The SDK returns the request string directly rather than as a flow. Wrapping it in flow {
        // emit } delays the call until collection and lets it fit into flatMapMerge.
        return getAuthorization().flatMapMerge { authorization ->
            flow {
                emit(
                    tipSdk.getLoadCardRequest(
                        authorization,
                        productId,
                        readId,
                        attributes,
                        price,
                        transactionId,
                        clientId
                    )
                )
            }
        }
    }

    override fun loadCard(
        activityId: String,
        requestBase64: String,
        keyRef: String,
        signature: String
    ): Flow<MessLoadResponse> {
        // The load itself needs no authorization. Each load response is mapped through the
        // activity status update, so the caller receives it only after that update emits or
        // after its failure is logged.
        return tipSdk.loadCard(requestBase64, keyRef, signature)
            .flatMapMerge { messLoadResponse ->
                linkRepository.updateServiceStatus(activityId, LBActivityStepStatus.TERMINATED)
                    .map {
                        // Every value from the status update becomes the same load response. If
                        // the update emits twice, the caller gets the response twice, and if it
                        // completes without emitting, the caller gets none.
                        messLoadResponse
                    }.catch {
                        Timber.e(it)
                        // A failed status update is logged and the load response is still
                        // delivered, so an update error never fails the load flow.
                        emit(messLoadResponse)
                    }
            }
    }

}
