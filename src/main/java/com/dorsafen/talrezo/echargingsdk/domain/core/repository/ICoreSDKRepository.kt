/*
 * Declares the repository contract that the e-charging use cases call for core account and
 * service-catalog data: profile and account summaries, energy tariff options, digital services and
 * their activation, paged payment methods and contracts, and a payment-method check for a profile.
 * Every operation returns a Flow, so the implementation decides how data is fetched, and each use
 * case only moves that work onto an IO dispatcher.
 */
package com.dorsafen.talrezo.echargingsdk.domain.core.repository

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
import kotlinx.coroutines.flow.Flow

interface ICoreSDKRepository {

    /**
     * The use cases forward cacheMode unchanged, so caching behavior rests entirely with the
     * implementation.
     */
    fun getAccountProfilesSummary(
        cacheMode: CacheMode
    ) : Flow<AccountProfilesSummaryModel>

    fun getEnergyTariffOptions() : Flow<ElectricDataModel>
    fun getAccountSummary(cacheMode: CacheMode) : Flow<AccountSummaryModel>
    fun getDigitalServices(cacheMode: CacheMode): Flow<List<DigitalServiceModel>>
    fun activateDigitalService(activateServiceRequest: ActivateServiceRequest): Flow<Unit>
    /**
     * page, size and language are nullable, and GetPaymentMethodsUseCase defaults all three to
     * null, so implementations must accept absent paging and language.
     */
    fun getPaymentMethods(
        page: Int?,
        size: Int?,
        language: String?,
    ): Flow<PageEntity<List<PaymentMethodModel>>>
    /**
     * GetContractsUseCase defaults both page and size to null.
     */
    fun getContracts(
        page: Int?,
        size: Int?,
    ): Flow<PageEntity<List<ContractModel>>>
    /**
     * The profile is non-null here, as ValidateProfilePaymentMethodUseCase only ever passes a
     * non-null one.
     */
    fun validatePaymentMethodValidForProfile(
        profile: AvailableProfileModel,
    ): Flow<ProfilePaymentMethodValidation>
}
