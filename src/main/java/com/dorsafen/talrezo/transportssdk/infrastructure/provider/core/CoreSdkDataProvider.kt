/*
 * Exposes digital service operations to the transports layer by passing each call straight to the
 * injected ServiceManager and returning its Flow untouched, so caching, errors and threading come
 * from ServiceManager.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.provider.core

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ContractManager
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ServiceManager
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ActivateServiceRequest
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CoreSdkDataProvider @Inject constructor(
    private val serviceManager: ServiceManager,
    private val contractManager: ContractManager
) {

    /**
     * cacheMode is passed through as given, so the caller decides whether cached service data may
     * be served.
     */
    fun getDigitalServices(cacheMode: CacheMode): Flow<List<DigitalServiceModel>> {
        return serviceManager.getDigitalServices(cacheMode)
    }

    /**
     * Delegates to ServiceManager.activateDigitalServiceById under a different name; the Flow
     * emits Unit, so callers learn only whether activation completed or failed.
     */
    fun activateService(
        serviceTypeId: Int,
        activateServiceRequest: ActivateServiceRequest
    ): Flow<Unit> {
        return serviceManager.activateDigitalServiceById(
            serviceTypeId,
            activateServiceRequest
        )
    }

    /**
     * Emits the PrimaryDigitalServiceModel that ServiceManager returns for the reactivated service
     * type.
     */
    fun reactivateDigitalServiceById(serviceTypeId: Int): Flow<PrimaryDigitalServiceModel> {
        return serviceManager.reactivateDigitalServiceById(serviceTypeId)
    }

    /**
     * Forwards to validatePaymentMethodForProfile; the result is a ProfilePaymentMethodValidation
     * value rather than a Boolean, so callers must handle each of its cases.
     */
    fun validatePaymentMethodValidForProfile(profile: AvailableProfileModel): Flow<ProfilePaymentMethodValidation> {
        return serviceManager.validatePaymentMethodForProfile(profile)
    }
}
