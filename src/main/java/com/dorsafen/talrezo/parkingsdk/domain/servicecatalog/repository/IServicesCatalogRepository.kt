package com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import kotlinx.coroutines.flow.Flow

/**
 * Contract for retrieving and managing digital service catalog information.
 */
interface IServicesCatalogRepository {

    /**
     * Retrieves the list of digital services available.
     *
     * @param cacheMode Strategy for using cached data vs fetching fresh data.
     * @return Flow emitting the list of digital services.
     */
    fun getDigitalServices(cacheMode: CacheMode): Flow<List<DigitalServiceModel>>

    /**
     * Fetches available profiles for activating a digital service.
     * @param serviceTypeId The ID of the service type.
     * @param serviceUsageDate The date on which the service is to be used.
     */
    fun getAvailableProfileList(
        serviceTypeId: Int,
        serviceUsageDate: String,
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<AvailableProfileModel>>>

    /**
     * Activates a digital service of the given type using the provided contract, phone number and payment method.
     *
     * @param serviceTypeId The identifier of the digital service type to activate.
     * @param contractId The contract to associate the new service with.
     * @param phoneNumber The phone number supplied by the user.
     * @param paymentMethod The payment method to use for the service.
     */
    fun activateDigitalServiceById(
        serviceTypeId: Int,
        contractId: Long?,
        phoneNumber: String,
        paymentMethod: PaymentMethodModel?
    ): Flow<Unit>

    /**
     * Reactivates a digital service with the given service type.
     *
     * @param serviceTypeId The identifier of the digital service type to reactivate.
     */
    fun reactivateDigitalServiceById(
        serviceTypeId: Int
    ): Flow<PrimaryDigitalServiceModel>

    /**
     * Validates if a payment method is available for the given profile.
     * @param profile The profile to validate.
     */
    fun validatePaymentMethodForProfile(
        profile: AvailableProfileModel?,
    ): Flow<ProfilePaymentMethodValidation>
}
