/*
 * Converts digital service summaries between three shapes: network responses and stored database
 * rows become domain models, and domain models become database rows. Each public list method maps
 * element by element through a private overload picked by the element type, so list order and
 * length are kept. Outside the domain model the two enum fields travel as text. Reading parses
 * them with valueOf and writing stores the constant's name, so a row written here reads back to
 * the same constants.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceActionType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.DigitalServiceSummaryModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.DigitalServiceSummaryApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.model.DigitalServiceSummaryEntity

import javax.inject.Inject

class DigitalServiceSummaryMapper @Inject constructor() {

    fun mapApiResponseToDigitalServiceSummaryModelList(apiResponse: List<DigitalServiceSummaryApiResponse>):
            List<DigitalServiceSummaryModel> {
        return apiResponse.map { mapToDigitalServiceSummaryModel(it) }
    }

    fun mapDbEntityToDigitalServiceSummaryModelList(entity: List<DigitalServiceSummaryEntity>):
            List<DigitalServiceSummaryModel> {
        return entity.map { mapToDigitalServiceSummaryModel(it) }
    }

    /**
     * A null list gives null rather than an empty list, and an empty list gives an empty list.
     */
    fun mapModelToDigitalServiceSummaryEntityList(model: List<DigitalServiceSummaryModel>?):
            List<DigitalServiceSummaryEntity>? {
        return model?.map { mapToDigitalServiceSummaryEntity(it) }
    }

    /**
     * A missing locked flag becomes false and a missing availableActions becomes
     * ServiceActionType.NONE. Status has no fallback: valueOf throws IllegalArgumentException
     * unless the text exactly matches a constant name, case included.
     */
    private fun mapToDigitalServiceSummaryModel(apiResponse: DigitalServiceSummaryApiResponse) =
        DigitalServiceSummaryModel(
            serviceId = apiResponse.serviceId,
            serviceTypeId = apiResponse.serviceTypeId,
            name = apiResponse.name,
            locked = apiResponse.locked ?: false,
            status = ServiceStatus.valueOf(apiResponse.status),
            availableActions = apiResponse.availableActions?.let {
                ServiceActionType.valueOf(it)
            } ?: ServiceActionType.NONE
        )

    /**
     * No defaults apply to stored rows. Both strings must be exact constant names, like those
     * written by mapToDigitalServiceSummaryEntity, or valueOf throws.
     */
    private fun mapToDigitalServiceSummaryModel(entity: DigitalServiceSummaryEntity) =
        DigitalServiceSummaryModel(
            serviceId = entity.serviceId,
            serviceTypeId = entity.serviceTypeId,
            name = entity.name,
            locked = entity.locked,
            status = ServiceStatus.valueOf(entity.status),
            availableActions = ServiceActionType.valueOf(entity.availableActions)
        )

    private fun mapToDigitalServiceSummaryEntity(model: DigitalServiceSummaryModel) =
        DigitalServiceSummaryEntity(
            serviceId = model.serviceId,
            serviceTypeId = model.serviceTypeId,
            name = model.name,
            locked = model.locked,
            status = model.status.name,
            availableActions = model.availableActions.name
        )

}
