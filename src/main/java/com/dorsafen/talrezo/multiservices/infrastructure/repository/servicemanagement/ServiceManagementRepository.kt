/*
 * Implements the domain service-management contract over ServiceManagementRemoteProvider. Every
 * method except getEnergyTariffOptions forwards its arguments and returns the provider's flow
 * unchanged. getEnergyTariffOptions passes each emitted response through EnergyTariffMapper
 * together with the caller's roaming details. No state is kept between calls, so the order of
 * activations and deactivations is left to callers and the remote side.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository.servicemanagement

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.RoamingDetailsModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ActivateServiceRequest
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.model.TariffOptions
import com.dorsafen.talrezo.multiservices.domain.servicemanagement.repository.IServiceManagementRepository
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.servicemanagement.EnergyTariffMapper
import com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.servicemanagement.ServiceManagementRemoteProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class ServiceManagementRepository @Inject constructor(
    private val serviceManagementRemoteProvider: ServiceManagementRemoteProvider,
    private val energyTariffMapper: EnergyTariffMapper
): IServiceManagementRepository {
    /**
     * The cache mode is forwarded as given, so the provider decides whether a cached list or a
     * fresh request is used.
     */
    override fun getDigitalServices(cacheMode: CacheMode): Flow<List<DigitalServiceModel>> {
        return serviceManagementRemoteProvider.getDigitalServices(cacheMode)
    }

    override fun activateComplementaryService(serviceId: String): Flow<Unit> {
        return serviceManagementRemoteProvider.activateComplementaryService(serviceId)
    }

    override fun deactivateComplementaryService(serviceId: String): Flow<Unit> {
        return serviceManagementRemoteProvider.deactivateComplementaryService(serviceId)
    }

    override fun activateDigitalServiceById(
        serviceTypeId: Int,
        activateServiceRequest: ActivateServiceRequest
    ): Flow<Unit> {
        return serviceManagementRemoteProvider.activateDigitalServiceById(
            serviceTypeId,
            activateServiceRequest
        )
    }

    /**
     * Unlike the complementary-service calls, reactivation and deactivation by type id emit the
     * provider's PrimaryDigitalServiceModel rather than Unit.
     */
    override fun reactivateDigitalServiceById(serviceTypeId: Int): Flow<PrimaryDigitalServiceModel> {
        return serviceManagementRemoteProvider.reactivateDigitalServiceById(serviceTypeId)
    }

    override fun deactivateDigitalServiceById(serviceTypeId: Int): Flow<PrimaryDigitalServiceModel> {
        return serviceManagementRemoteProvider.deactivateDigitalServiceById(serviceTypeId)
    }

    override fun getEnergyTariffOptions(roamingDetails: RoamingDetailsModel): Flow<TariffOptions> {
        // The provider call takes no roaming input. Instead, the map lambda captures
        // roamingDetails, so every emission is mapped with the same details. A provider error
        // passes through without reaching the mapper.
        return serviceManagementRemoteProvider.getEnergyTariffOptions().map {
            energyTariffMapper.mapToTariffOptions(it, roamingDetails)
        }
    }
}
