/*
 * Implements ICardRepository by passing every call, with its arguments unchanged, to one
 * LocalMemoryDataProvider supplied by constructor injection. The class keeps no state of its own.
 * What the setters store, and what getLoadCardProcessEntity later returns for an id, is decided
 * entirely by that provider. Any required order between the setters and the lookup is also the
 * provider's rule, not this class's.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.repository

import com.dorsafen.talrezo.tipsdk.models.request.data.MessLoadResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductDataResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessReadResponse
import com.dorsafen.talrezo.transportssdk.domain.tip.model.LoadCardProcessEntity
import com.dorsafen.talrezo.transportssdk.domain.tip.repository.ICardRepository
import com.dorsafen.talrezo.transportssdk.infrastructure.provider.tip.LocalMemoryDataProvider

import javax.inject.Inject

/**
 * Internal, so code outside this module reaches it only through ICardRepository.
 */
internal class CardRepository @Inject constructor(
    private val localMemoryDataProvider: LocalMemoryDataProvider
) : ICardRepository {

    /**
     * A null result comes straight from the provider; no check or default is added here.
     */
    override fun getLoadCardProcessEntity(id: String): LoadCardProcessEntity? {
        return localMemoryDataProvider.getLoadCardProcessEntity(id)
    }

    override fun setCardReadResponse(cardReadResponse: MessReadResponse) {
        localMemoryDataProvider.setCardReadResponse(cardReadResponse)
    }

    override fun setProduct(messProductResponse: MessProductResponse) {
        localMemoryDataProvider.setProduct(messProductResponse)
    }

    override fun setMessLoadResponse(messLoadResponse: MessLoadResponse) {
        localMemoryDataProvider.setMessLoadResponse(messLoadResponse)
    }

    override fun setProductDataResponse(messProductDataResponse: MessProductDataResponse) {
        localMemoryDataProvider.setProductDataResponse(messProductDataResponse)
    }

    override fun setLinkSetting(activityId: String, profileId: String) {
        localMemoryDataProvider.setLinkSetting(activityId, profileId)
    }
}
