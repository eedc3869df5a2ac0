/*
 * Implements the parking SDK's service catalogue repository on top of ServicesCatalogProvider.
 * Most calls pass their arguments straight through and return the provider's Flow. Activation is
 * the exception: it turns its separate arguments into an ActivateServiceRequest with
 * ActivateServiceRequestMapper, then hands that request to the provider, which forwards it to the
 * core service manager.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.servicecatalog.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.repository.IServicesCatalogRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.servicecatalog.mapper.ActivateServiceRequestMapper
import com.dorsafen.talrezo.parkingsdk.infrastructure.servicecatalog.provider.ServicesCatalogProvider
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

internal class ServicesCatalogRepository @Inject constructor(
    private val provider: ServicesCatalogProvider,
    private val activateServiceRequestMapper: ActivateServiceRequestMapper
) : IServicesCatalogRepository {

    /**
     * A null profile is allowed and yields an empty flow from the provider, not an error.
     */
    override fun validatePaymentMethodForProfile(profile: AvailableProfileModel?): Flow<ProfilePaymentMethodValidation> {
        return provider.validatePaymentMethodForProfile(profile)
    }

    override fun getAvailableProfileList(
        serviceTypeId: Int,
        serviceUsageDate: String,
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<AvailableProfileModel>>> {
        return provider.getAvailableProfileList(
            serviceTypeId = serviceTypeId,
            serviceUsageDate = serviceUsageDate,
            page = page,
            size = size
        )
    }

    override fun getDigitalServices(cacheMode: CacheMode): Flow<List<DigitalServiceModel>> {
        return provider.getDigitalServices(cacheMode)
    }

    /**
     * The mapper runs eagerly while the arguments are evaluated, so a null contractId throws
     * IllegalStateException from this call itself, before any Flow exists. Catch operators on the
     * returned Flow never see that error, so callers must guard the call or pass a contract id.
     */
    override fun activateDigitalServiceById(
        serviceTypeId: Int,
        contractId: Long?,
        phoneNumber: String,
        paymentMethod: PaymentMethodModel?
    ): Flow<Unit> {
        return provider.activateDigitalServiceById(
            serviceTypeId = serviceTypeId,
            activateServiceRequest = activateServiceRequestMapper.mapToChosenPaymentMethodModel(
                contractId = contractId,
                phoneNumber = phoneNumber,
                paymentMethod = paymentMethod
            ),
        )
    }

    /**
     * Unlike activation, reactivation needs only the service type id and involves no mapper.
     */
    override fun reactivateDigitalServiceById(serviceTypeId: Int): Flow<PrimaryDigitalServiceModel> {
        return provider.reactivateDigitalServiceById(serviceTypeId)
    }
}
