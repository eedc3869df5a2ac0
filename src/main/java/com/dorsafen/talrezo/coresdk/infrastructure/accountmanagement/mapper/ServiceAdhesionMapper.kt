/*
 * Translates service adhesions between the API response, the domain model and the database entity,
 * with the modality action stored as its enum constant name outside the domain model.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ModalityAction
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ServiceAdhesionModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ServiceAdhesionApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.model.ServiceAdhesionEntity
import javax.inject.Inject

internal class ServiceAdhesionMapper @Inject constructor() {

    fun mapToServiceAdhesionModel(apiResponse: ServiceAdhesionApiResponse): ServiceAdhesionModel {
        // ModalityAction.valueOf is case-sensitive and throws IllegalArgumentException when the
        // string matches no constant, so one unknown value fails the whole mapping.
        return ServiceAdhesionModel(
            serviceTypeId = apiResponse.serviceTypeId,
            modalityAction = ModalityAction.valueOf(apiResponse.modalityAction)
        )
    }

    /**
     * Reads back the name written by mapToServiceAdhesionEntity, so a stored row parses as long as
     * that ModalityAction constant still exists.
     */
    fun mapToServiceAdhesionModel(entity: ServiceAdhesionEntity): ServiceAdhesionModel {
        return ServiceAdhesionModel(
            serviceTypeId = entity.serviceTypeId,
            modalityAction = ModalityAction.valueOf(entity.modalityAction)
        )
    }

    fun mapToServiceAdhesionEntity(model: ServiceAdhesionModel): ServiceAdhesionEntity {
        return ServiceAdhesionEntity(
            serviceTypeId = model.serviceTypeId,
            modalityAction = model.modalityAction.name
        )
    }
}
