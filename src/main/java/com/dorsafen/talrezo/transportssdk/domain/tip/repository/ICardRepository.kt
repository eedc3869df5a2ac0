/*
 * Records the results of a card-load process step by step and returns them as one
 * LoadCardProcessEntity. The setters take no id, so the implementation decides which process they
 * update. The getter finds a process by id and may return null.
 */
package com.dorsafen.talrezo.transportssdk.domain.tip.repository

import com.dorsafen.talrezo.tipsdk.models.request.data.MessLoadResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductDataResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessReadResponse
import com.dorsafen.talrezo.transportssdk.domain.tip.model.LoadCardProcessEntity

interface ICardRepository {
    fun setCardReadResponse(cardReadResponse: MessReadResponse)

    fun setLinkSetting(activityId: String, profileId: String)

    fun setProduct(messProductResponse: MessProductResponse)
    fun setProductDataResponse(messProductDataResponse: MessProductDataResponse)
    fun setMessLoadResponse(messLoadResponse: MessLoadResponse)
    fun getLoadCardProcessEntity(id: String): LoadCardProcessEntity?
}
