/*
 * Maps complementary-service API responses to domain models, one per element. The status string
 * becomes a ServiceStatus, and a missing lock flag becomes false.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.mapper

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ComplementaryServiceModel
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.ComplementaryServiceApiResponse

import javax.inject.Inject

class ComplementaryServiceMapper @Inject constructor() {
    fun mapToComplementaryServicesModel(
        entity: List<ComplementaryServiceApiResponse>
    ) = entity.map {
        with(it) {
            // ServiceStatus.valueOf throws IllegalArgumentException when the status is not exactly
            // a constant name, so one unknown status fails the mapping of the whole list.
            ComplementaryServiceModel(
                serviceId = serviceId,
                serviceTypeId = serviceTypeId,
                name = name,
                status = ServiceStatus.valueOf(status),
                availableActions = availableActions,
                locked = locked ?: false
            )
        }
    }
}
