/*
 * Gives this SDK one entry point to account, digital-service, contract, payment-method and
 * energy-tariff calls, spread over three core managers injected through the constructor. Each
 * method forwards its arguments to one manager and returns that manager's Flow unchanged, so
 * caching, paging and error handling come from the managers. The class keeps no state of its own.
 * Activation always passes the ELECTRIC digital service type id, so no other service can be
 * activated through it.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.provider

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ContractManager
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ServiceLookupManager
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ServiceManager
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountProfilesSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.model.response.ElectricDataModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ActivateServiceRequest
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

/**
 * servicesManager serves account and service calls, contractManager serves contracts and payment
 * methods, and serviceLookupManager serves tariff lookups.
 */
class CoreSDKProvider @Inject constructor(
    private val servicesManager: ServiceManager,
    private val contractManager: ContractManager,
    private val serviceLookupManager: ServiceLookupManager
) {


    /**
     * cacheMode goes straight through, so ServiceManager decides whether cached or fresh data is
     * emitted.
     */
    fun getAccountSummary(cacheMode: CacheMode): Flow<AccountSummaryModel> =
        servicesManager.getAccountSummary(cacheMode)

    fun getAccountProfilesSummary(cacheMode: CacheMode): Flow<AccountProfilesSummaryModel> =
        servicesManager.getAccountProfilesSummary(cacheMode)

    fun getDigitalServices(cacheMode: CacheMode): Flow<List<DigitalServiceModel>> =
        servicesManager.getDigitalServices(cacheMode)


    /**
     * page and size may be null and are forwarded as they are, so any default paging comes from
     * ContractManager.
     */
    fun getContracts(page: Int?, size: Int?): Flow<PageEntity<List<ContractModel>>> =
        contractManager.getContracts(page, size)

    /**
     * The parameter order differs from the manager's: language is last here but first in
     * getPaymentMethods, so a call with (0, 20, "en") reaches the manager as ("en", 0, 20).
     */
    fun getPaymentMethods(
        page: Int?, size: Int?,
        language: String?
    ): Flow<PageEntity<List<PaymentMethodModel>>> =
        contractManager.getPaymentMethods(language, page, size)

    fun getEnergyTariffOptions(): Flow<ElectricDataModel> =
        serviceLookupManager.getEnergyTariffOptions()

    /**
     * The result is the manager's validation of the given profile; the profile is not inspected
     * here.
     */
    fun validatePaymentMethodForProfile(
        profile: AvailableProfileModel
    ): Flow<ProfilePaymentMethodValidation> =
        servicesManager.validatePaymentMethodForProfile(profile)

    /**
     * Reference to [ServiceManager.activateDigitalServiceById]
     */
    fun activateDigitalService(
        activateServiceRequest: ActivateServiceRequest
    ): Flow<Unit> = servicesManager.activateDigitalServiceById(
        DigitalServiceType.ELECTRIC.id,
        activateServiceRequest,
    )
}
