/*
 * Exposes service-catalogue and lookup calls to the multiservices layer by handing each one to the
 * injected ServiceManager or ServiceLookupManager and returning its Flow. The
 * complementary-service toggles and the digital-service reactivate and deactivate calls pass their
 * flows through mapServiceManagementThrowable with the shared ConvergenceCustomThrowableMapper, so
 * errors from those calls reach collectors in mapped form. The catalogue reads and
 * activateDigitalServiceById return the manager's flow as it is. The class holds no state beyond
 * its three collaborators.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.servicemanagement

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ServiceLookupManager
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ServiceManager
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.model.response.ElectricDataModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ActivateServiceRequest
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import com.dorsafen.talrezo.multiservices.infrastructure.common.ConvergenceCustomThrowableMapper
import com.dorsafen.talrezo.multiservices.infrastructure.common.mapServiceManagementThrowable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ServiceManagementRemoteProvider @Inject constructor(
    private val serviceManager: ServiceManager,
    private val serviceLookupManager: ServiceLookupManager,
    private val convergenceCustomThrowableMapper: ConvergenceCustomThrowableMapper
) {
    /**
     * cacheMode is forwarded untouched, so the choice between cached and fresh data is made inside
     * ServiceManager.
     */
    fun getDigitalServices(cacheMode: CacheMode): Flow<List<DigitalServiceModel>> {
        return serviceManager.getDigitalServices(cacheMode = cacheMode)
    }

    fun getEnergyTariffOptions(): Flow<ElectricDataModel> {
        return serviceLookupManager.getEnergyTariffOptions()
    }

    /**
     * The id string goes to the manager with no check here, so a blank or unknown id is left for
     * ServiceManager to handle, and any failure it emits goes through the mapper.
     */
    fun activateComplementaryService(serviceId: String): Flow<Unit> = serviceManager.activateComplementaryService(serviceId)
        .mapServiceManagementThrowable(convergenceCustomThrowableMapper)

    fun deactivateComplementaryService(serviceId: String): Flow<Unit> = serviceManager.deactivateComplementaryService(serviceId)
        .mapServiceManagementThrowable(convergenceCustomThrowableMapper)

    fun activateDigitalServiceById(serviceTypeId: Int, activateServiceRequest: ActivateServiceRequest): Flow<Unit> {
        return serviceManager.activateDigitalServiceById(serviceTypeId, activateServiceRequest)
    }

    fun reactivateDigitalServiceById(serviceTypeId: Int): Flow<PrimaryDigitalServiceModel> {
        return serviceManager.reactivateDigitalServiceById(serviceTypeId)
            .mapServiceManagementThrowable(convergenceCustomThrowableMapper)
    }

    fun deactivateDigitalServiceById(serviceTypeId: Int): Flow<PrimaryDigitalServiceModel> {
        return serviceManager.deactivateDigitalServiceById(serviceTypeId)
            .mapServiceManagementThrowable(convergenceCustomThrowableMapper)
    }
}
