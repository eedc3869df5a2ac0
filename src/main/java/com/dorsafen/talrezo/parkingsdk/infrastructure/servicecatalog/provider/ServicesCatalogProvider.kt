/*
 * Gives the parking SDK access to the core service catalogue: each method hands its arguments to
 * ServiceManager and returns that manager's Flow. Its only logic of its own is the null check on
 * the profile before payment validation. Activation expects a request that the caller has already
 * built.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.servicecatalog.provider

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ServiceManager
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ActivateServiceRequest
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import javax.inject.Inject

internal class ServicesCatalogProvider @Inject constructor(
    private val serviceManager: ServiceManager
) {

    /**
     * The empty flow completes without a value, so a collector that calls first() on it gets
     * NoSuchElementException, while collect simply ends.
     */
    fun validatePaymentMethodForProfile(profile: AvailableProfileModel?): Flow<ProfilePaymentMethodValidation> {
        // The manager takes a profile; its use case emits nothing for none, as this empty flow.
        return profile?.let(serviceManager::validatePaymentMethodForProfile) ?: emptyFlow()
    }

    /**
     * Null page or size values are forwarded as null, leaving any default paging to the manager.
     */
    fun getAvailableProfileList(
        serviceTypeId: Int,
        serviceUsageDate: String,
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<AvailableProfileModel>>> {
        return serviceManager.getAvailableProfileList(
            serviceTypeId = serviceTypeId,
            serviceUsageDate = serviceUsageDate,
            page = page,
            size = size
        )
    }

    /**
     * The cache mode is forwarded untouched; the manager decides whether cached data or a fresh
     * request is used.
     */
    fun getDigitalServices(cacheMode: CacheMode): Flow<List<DigitalServiceModel>> {
        return serviceManager.getDigitalServices(cacheMode)
    }

    fun activateDigitalServiceById(
        serviceTypeId: Int,
        activateServiceRequest: ActivateServiceRequest
    ): Flow<Unit> {
        return serviceManager.activateDigitalServiceById(serviceTypeId, activateServiceRequest)
    }

    fun reactivateDigitalServiceById(serviceTypeId: Int): Flow<PrimaryDigitalServiceModel> {
        return serviceManager.reactivateDigitalServiceById(serviceTypeId)
    }
}
