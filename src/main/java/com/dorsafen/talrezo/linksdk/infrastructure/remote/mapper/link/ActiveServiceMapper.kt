/*
 * Turns active-service API responses into domain ActiveServicesModel objects. The list method maps
 * items one by one. The per-item method hands status, consumption and location to injected
 * mappers. Each item is stamped with the serviceTypeId the caller passes, not one read from the
 * response.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.remote.mapper.link

import com.dorsafen.talrezo.linksdk.domain.model.enums.TypeEnum
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response.activeservice.ActiveServicesApiResponse
import javax.inject.Inject

class ActiveServiceMapper @Inject constructor(
    private val activityStatusMapper: ActivityStatusMapper,
    private val consumptionMapper: ConsumptionMapper,
    private val locationMapper: LocationMapper,
    ) {

    /**
     * Keeps input order and size; an empty list yields an empty list.
     */
    fun mapToActiveServiceModelList(
        serviceTypeId: Int,
        services: List<ActiveServicesApiResponse>
    ): List<ActiveServicesModel> {
        return services.map { service -> mapToActiveServiceModel(serviceTypeId, service) }
    }

    /**
     * Start and end dates become epoch milliseconds and stay null when absent. Status and type are
     * matched by enum constant name, so a name missing from the domain enum makes valueOf throw
     * IllegalArgumentException. Null consumption or location stays null.
     */
    private fun mapToActiveServiceModel(
        serviceTypeId: Int,
        service: ActiveServicesApiResponse
    ): ActiveServicesModel {
        return ActiveServicesModel(
            id = service.id,
            profileId = service.profileId,
            serviceTypeId = serviceTypeId,
            status = activityStatusMapper
                .mapToActivityStatus(service.status),
            startDate = service.startDate?.time,
            endDate = service.endDate?.time,
            duration = service.duration,
            metadata = service.metadata,
            type = TypeEnum.valueOf(service.type.name),
            consumption = service.consumption?.let(consumptionMapper::mapToConsumptionModel),
            location = service.location?.let(locationMapper::mapToLocationModel),
        )
    }
}
