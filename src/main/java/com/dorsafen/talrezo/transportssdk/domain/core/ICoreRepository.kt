/*
 * Declares the core-service operations used by the transports use cases. Each one returns a Flow,
 * which the use cases wrap, mostly adding flowOn(ioDispatcher).
 */
package com.dorsafen.talrezo.transportssdk.domain.core

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ActivateServiceRequest
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import kotlinx.coroutines.flow.Flow

interface ICoreRepository {
    /**
     * Receives the CacheMode picked in GetDigitalServicesUseCase, CACHE_FIRST_MODE by default.
     */
    fun getDigitalServices(cacheMode: CacheMode): Flow<List<DigitalServiceModel>>
    /**
     * Called by ReactivateDigitalServiceUseCase with the service type id its caller gives.
     */
    fun reactivateDigitalServiceById(serviceTypeId: Int): Flow<PrimaryDigitalServiceModel>
    /**
     * Receives the profile exactly as it was passed to
     * ValidatePaymentMethodValidForProfileUseCase.
     */
    fun validatePaymentMethodValidForProfile(profile: AvailableProfileModel): Flow<ProfilePaymentMethodValidation>
    fun activateService(
        serviceTypeId: Int,
        activateServiceRequest: ActivateServiceRequest
    ): Flow<Unit>
}
