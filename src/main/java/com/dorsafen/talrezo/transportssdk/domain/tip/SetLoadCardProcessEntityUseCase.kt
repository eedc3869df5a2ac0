/*
 * Hands each of four card-load response types to the card repository through overloaded execute
 * methods. The compiler picks the overload from the argument's static type. Nothing is kept here:
 * every call goes straight to the matching repository setter and returns nothing, so errors can
 * only surface as exceptions from the repository.
 */
package com.dorsafen.talrezo.transportssdk.domain.tip

import com.dorsafen.talrezo.tipsdk.models.request.data.MessLoadResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductDataResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductResponse
import com.dorsafen.talrezo.tipsdk.models.request.data.MessReadResponse
import com.dorsafen.talrezo.transportssdk.domain.tip.repository.ICardRepository
import javax.inject.Inject

class SetLoadCardProcessEntityUseCase @Inject constructor(
    private val cardRepository: ICardRepository,
) {
    fun execute(messProductDataResponse: MessProductDataResponse) {
        cardRepository.setProductDataResponse(messProductDataResponse)
    }

    fun execute(cardReadResponse: MessReadResponse) {
        cardRepository.setCardReadResponse(cardReadResponse)
    }

    fun execute(messProductResponse: MessProductResponse) {
        cardRepository.setProduct(messProductResponse)
    }

    fun execute(messLoadResponse: MessLoadResponse) {
        cardRepository.setMessLoadResponse(messLoadResponse)
    }
}
