/*
 * Implements ICoreRepository as a thin pass-through to CoreSdkDataProvider. Each method returns
 * the provider's Flow without adding operators. Emission timing, errors and caching are therefore
 * whatever the provider's Flow does, and this class adds no behaviour of its own.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ActivateServiceRequest
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import com.dorsafen.talrezo.transportssdk.domain.core.ICoreRepository
import com.dorsafen.talrezo.transportssdk.infrastructure.provider.core.CoreSdkDataProvider

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * Data repository for Core module.
 */
class CoreRepository @Inject constructor(
    private val coreSdkDataProvider: CoreSdkDataProvider
) : ICoreRepository {

    /**
     * cacheMode is forwarded by name. What each CacheMode value means for the returned service
     * list is settled inside the provider.
     */
    override fun getDigitalServices(cacheMode: CacheMode): Flow<List<DigitalServiceModel>> {
        return coreSdkDataProvider.getDigitalServices(cacheMode = cacheMode)
    }

    /**
     * The Flow<Unit> carries no data: a caller learns only whether activation emitted or failed.
     * serviceTypeId and the request are forwarded in that order.
     */
    override fun activateService(serviceTypeId: Int, activateServiceRequest: ActivateServiceRequest): Flow<Unit> {
        return coreSdkDataProvider.activateService(serviceTypeId, activateServiceRequest)
    }

    /**
     * Unlike activateService, this takes only the type id and yields the resulting
     * PrimaryDigitalServiceModel from the provider.
     */
    override fun reactivateDigitalServiceById(serviceTypeId: Int): Flow<PrimaryDigitalServiceModel> {
        return coreSdkDataProvider.reactivateDigitalServiceById(serviceTypeId)
    }

    /**
     * The profile is handed over whole, and the validation result is the provider's enum value,
     * passed on unchanged.
     */
    override fun validatePaymentMethodValidForProfile(profile: AvailableProfileModel): Flow<ProfilePaymentMethodValidation> {
        return coreSdkDataProvider.validatePaymentMethodValidForProfile(profile)
    }
}
