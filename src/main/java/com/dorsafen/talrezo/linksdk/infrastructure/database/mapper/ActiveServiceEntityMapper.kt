/*
 * Copies active-service records between the storage entity and the domain model, in both
 * directions, field by field under the same names. A list helper maps each entity in turn. The
 * consumption and location objects are assigned as the same references, not rebuilt, so both sides
 * share them.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.database.mapper

import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import com.dorsafen.talrezo.linksdk.infrastructure.database.model.ActiveServicesEntity
import javax.inject.Inject

class ActiveServiceEntityMapper @Inject constructor() {

    /**
     * Keeps input order and size, so an empty list gives an empty list.
     */
    fun mapToActiveServiceModelList(entity: List<ActiveServicesEntity>): List<ActiveServicesModel> {
        return entity.map { mapToActiveServiceModel(it) }
    }

    fun mapToActiveServiceModel(entity: ActiveServicesEntity): ActiveServicesModel {
        return ActiveServicesModel(
            id = entity.id,
            profileId = entity.profileId,
            serviceTypeId = entity.serviceTypeId,
            status = entity.status,
            startDate = entity.startDate,
            endDate = entity.endDate,
            duration = entity.duration,
            type = entity.type,
            consumption = entity.consumption,
            location = entity.location,
            terminated = entity.terminated,
            metadata = entity.metadata
        )
    }

    /**
     * Any field added to both types must also be copied here and in mapToActiveServiceModel.
     * Otherwise the entity silently takes its default of null or false for optional fields.
     */
    fun mapToActiveServiceEntity(model: ActiveServicesModel): ActiveServicesEntity {
        return ActiveServicesEntity(
            id = model.id,
            profileId = model.profileId,
            serviceTypeId = model.serviceTypeId,
            status = model.status,
            startDate = model.startDate,
            endDate = model.endDate,
            duration = model.duration,
            type = model.type,
            consumption = model.consumption,
            location = model.location,
            terminated = model.terminated,
            metadata = model.metadata,
        )
    }
}
