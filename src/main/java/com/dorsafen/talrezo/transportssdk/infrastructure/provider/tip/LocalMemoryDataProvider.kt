/*
 * Keeps the state of one card-loading flow in memory as a single LoadCardProcessEntity. A card
 * read starts the entity, and later steps add product, product data, link settings and load
 * response by rebuilding it with copy. Each later setter does nothing until a card read is stored,
 * so setCardReadResponse must run first. A new read replaces the entity and drops every earlier
 * step.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.provider.tip

import com.dorsafen.talrezo.tipsdk.models.request.data.MessLoadResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductDataResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessReadResponse
import com.dorsafen.talrezo.transportssdk.domain.tip.model.LoadCardProcessEntity
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton, so every injected user shares the same stored entity and authorization value.
 */
@Singleton
class LocalMemoryDataProvider @Inject constructor(){

    var authorization: String? = null

    private var loadCardProcessEntity: LoadCardProcessEntity? = null

    /**
     * Returns the entity only when id matches the stored card read's id; with a stored read of id
     * "A", a call with "B" gives null, as does any call made before a read.
     */
    fun getLoadCardProcessEntity(id: String): LoadCardProcessEntity? {
        return if (id == loadCardProcessEntity?.cardReadResponse?.id){
            loadCardProcessEntity
        }else {
            null
        }
    }

    fun setCardReadResponse(cardReadResponse: MessReadResponse) {
        loadCardProcessEntity = LoadCardProcessEntity(cardReadResponse = cardReadResponse)
    }

    // Choosing a new product clears the product data and link settings of the previous choice
    fun setProduct(messProductResponse: MessProductResponse) {
        // The safe call makes this a no-op when no card read has been stored yet.
        loadCardProcessEntity = loadCardProcessEntity?.copy(
            messProductResponse = messProductResponse,
            messProductDataResponse = null,
            activityId = null,
            profileId = null
        )
    }

    fun setMessLoadResponse(messLoadResponse: MessLoadResponse) {
        loadCardProcessEntity = loadCardProcessEntity?.copy(messLoadResponse = messLoadResponse)
    }

    fun setLinkSetting(activityId: String, profileId: String) {
        loadCardProcessEntity = loadCardProcessEntity?.copy(activityId = activityId, profileId = profileId)
    }

    fun setProductDataResponse(messProductDataResponse: MessProductDataResponse) {
        loadCardProcessEntity = loadCardProcessEntity?.copy(messProductDataResponse = messProductDataResponse)
    }

}
