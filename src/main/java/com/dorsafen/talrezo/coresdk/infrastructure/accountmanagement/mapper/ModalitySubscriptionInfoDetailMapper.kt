/*
 * Builds a subscription info detail model from its response, copying text and price unchanged.
 * action is parsed with ModalityAction.valueOf, which throws IllegalArgumentException when the
 * text matches no constant name.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ModalityAction
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySubscriptionInfoDetailModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ModalitySubscriptionInfoDetailApiResponse

import javax.inject.Inject

class ModalitySubscriptionInfoDetailMapper @Inject constructor() {

    fun mapToModalitySubscriptionInfoDetailModel(entity: ModalitySubscriptionInfoDetailApiResponse) =
        ModalitySubscriptionInfoDetailModel(
            text = entity.text,
            price = entity.price,
            action = ModalityAction.valueOf(entity.action)
        )

}
