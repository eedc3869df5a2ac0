/*
 * Converts vehicle responses to models one for one, copying licensePlate, description and iai
 * unchanged. A null list gives null and an empty list gives an empty list.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySubscriptionVehicleModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ModalitySubscriptionVehicleApiResponse

import javax.inject.Inject

class ModalitySubscriptionVehicleMapper @Inject constructor() {

    fun mapToModalitySubscriptionVehicleModel(entity: List<ModalitySubscriptionVehicleApiResponse>?):
            List<ModalitySubscriptionVehicleModel>? {
        return entity?.map { response ->
            ModalitySubscriptionVehicleModel(
                licensePlate = response.licensePlate,
                description = response.description,
                iai = response.iai,
            )
        }
    }

}
