/*
 * Assembles the subscription info model from its response. It copies the three texts and the
 * price, and hands benefits and vehicles to the two injected mappers.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ModalityAction
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySubscriptionInfoModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ModalitySubscriptionInfoApiResponse

import javax.inject.Inject

class ModalitySubscriptionInfoMapper @Inject constructor(
    private val modalityComplementaryServiceInfoMapper: ModalityComplementaryServiceInfoMapper,
    private val modalitySubscriptionVehicleMapper: ModalitySubscriptionVehicleMapper
) {

    /**
     * action already has a name on the response and is converted by looking that name up in
     * ModalityAction, so both types must share constant names or valueOf throws. benefits goes to
     * a mapper that takes a non-null list, while vehicles may be null and then stays null.
     */
    fun mapToModalitySubscriptionInfoModel(entity: ModalitySubscriptionInfoApiResponse) =
        ModalitySubscriptionInfoModel(
            textTitle = entity.textTitle,
            textCenter = entity.textCenter,
            textBottom = entity.textBottom,
            price = entity.price,
            action = ModalityAction.valueOf(entity.action.name),
            benefits = modalityComplementaryServiceInfoMapper
                .mapToModalityComplementaryServiceInfoModel(entity.benefits),
            vehicles = modalitySubscriptionVehicleMapper
                .mapToModalitySubscriptionVehicleModel(entity.vehicles)
        )

}
