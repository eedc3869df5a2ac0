/*
 * Forwards reactivation of a digital service, identified by its service type id, to the services
 * provider. It returns the provider's Flow unchanged and adds no validation or state.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.repository.service

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.echargingsdk.domain.service.repository.IServicesRepository
import com.dorsafen.talrezo.echargingsdk.infrastructure.provider.ServicesProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class ServicesRepository @Inject constructor(
    private val provider: ServicesProvider
) : IServicesRepository {
    override fun reactivateDigitalServiceById(
        serviceTypeId: Int
    ): Flow<PrimaryDigitalServiceModel> =
        provider.reactivateDigitalServiceById(serviceTypeId = serviceTypeId)
}
