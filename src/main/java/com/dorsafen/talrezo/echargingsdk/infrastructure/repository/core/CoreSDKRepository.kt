/*
 * Implements ICoreSDKRepository by forwarding every call to CoreSDKProvider with its arguments
 * unchanged and returning the provider's Flow as is. Reads that take a CacheMode pass it on
 * untouched. Paged reads pass nullable page and size values, plus a language for payment methods,
 * straight through, including nulls, so this class chooses no defaults. Nothing here caches, maps
 * or catches errors, so failures reach the caller through the returned flow.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.repository.core

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountProfilesSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.model.response.ElectricDataModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ActivateServiceRequest
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import com.dorsafen.talrezo.echargingsdk.domain.core.repository.ICoreSDKRepository
import com.dorsafen.talrezo.echargingsdk.infrastructure.provider.CoreSDKProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class CoreSDKRepository @Inject constructor(
    private val coreSDKProvider: CoreSDKProvider,
) : ICoreSDKRepository {

    /**
     * The cacheMode passes to the provider untouched, as it does in getAccountProfilesSummary and
     * getDigitalServices.
     */
    override fun getAccountSummary(
        cacheMode: CacheMode
    ): Flow<AccountSummaryModel> {
        return coreSDKProvider.getAccountSummary(cacheMode)
    }

    override fun getAccountProfilesSummary(cacheMode: CacheMode): Flow<AccountProfilesSummaryModel> {
        return coreSDKProvider.getAccountProfilesSummary(cacheMode)
    }

    override fun getDigitalServices(cacheMode: CacheMode): Flow<List<DigitalServiceModel>> {
        return coreSDKProvider.getDigitalServices(cacheMode)
    }

    /**
     * Null page or size values are forwarded as null, so any paging defaults come from the
     * provider, not from this class.
     */
    override fun getContracts(
        page: Int?,
        size: Int?,
    ): Flow<PageEntity<List<ContractModel>>> {
        return coreSDKProvider.getContracts(page, size)
    }

    /**
     * Language is nullable like page and size and is forwarded without a fallback value.
     */
    override fun getPaymentMethods(
        page: Int?,
        size: Int?,
        language: String?,
    ): Flow<PageEntity<List<PaymentMethodModel>>> {
        return coreSDKProvider.getPaymentMethods(page, size, language)
    }

    /**
     * Unlike the other reads here, this one takes no cache mode or paging arguments.
     */
    override fun getEnergyTariffOptions(): Flow<ElectricDataModel> {
        return coreSDKProvider.getEnergyTariffOptions()
    }

    /**
     * The interface method name differs from the provider's validatePaymentMethodForProfile, so
     * searches for one name miss the other.
     */
    override fun validatePaymentMethodValidForProfile(profile: AvailableProfileModel): Flow<ProfilePaymentMethodValidation> {
        return coreSDKProvider.validatePaymentMethodForProfile(profile)
    }

    /**
     * The Flow<Unit> carries only completion or failure of the activation request, with no result
     * value.
     */
    override fun activateDigitalService(activateServiceRequest: ActivateServiceRequest): Flow<Unit> {
        return coreSDKProvider.activateDigitalService(activateServiceRequest)
    }
}
