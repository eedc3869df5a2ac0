/*
 * Converts between the stored DigitalServiceEntity and the domain DigitalServiceModel in both
 * directions, field for field. The two builders mirror each other, so a field added to one class
 * must be added in both builders to survive a round trip.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.mapper

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.entity.DigitalServiceEntity
import javax.inject.Inject

class DigitalServiceEntityMapper @Inject constructor() {

    /**
     * Each entity goes through the private per-item mapper in list order, and an empty list gives
     * an empty list.
     */
    fun mapToDigitalServiceModelList(
        entityList: List<DigitalServiceEntity>
    ): List<DigitalServiceModel> = entityList.map(::mapToDigitalServiceModel)

    fun mapToDigitalServiceEntity(
        model: DigitalServiceModel
    ): DigitalServiceEntity = DigitalServiceEntity(
        serviceTypeId = model.serviceTypeId,
        name = model.name,
        availableProfiles = model.availableProfiles
    )

    private fun mapToDigitalServiceModel(
        entity: DigitalServiceEntity
    ): DigitalServiceModel = DigitalServiceModel(
        serviceTypeId = entity.serviceTypeId,
        name = entity.name,
        availableProfiles = entity.availableProfiles
    )
}
