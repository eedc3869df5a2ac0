/*
 * Puts the core SDK's ServiceManager and ContractManager behind one injectable class, so the rest
 * of this module depends on a single entry point. Each method returns the manager's Flow
 * unchanged, with no mapping, caching or error handling added here. Arguments mostly pass straight
 * through. activateService fixes the service type, and getPaymentMethods changes the argument
 * order. The class holds no state beyond the two injected managers, and no call depends on another
 * having run first.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.coresdk.provider

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ContractManager
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ServiceManager
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ActivateServiceRequest
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class CoreSdkDataProvider @Inject constructor(
    private val serviceManager: ServiceManager,
    private val contractManager: ContractManager,
) {
    /**
     * The caller's cacheMode goes unchanged to the manager, so each call site chooses between
     * cached and fresh data.
     */
    fun getAccountSummary(cacheMode: CacheMode): Flow<AccountSummaryModel> {
        return serviceManager.getAccountSummary(cacheMode)
    }

    fun getPrimaryProfile(): Flow<PrimaryProfileModel> {
        return serviceManager.getPrimaryProfile()
    }

    fun getDigitalServices(cacheMode: CacheMode): Flow<List<DigitalServiceModel>> {
        return serviceManager.getDigitalServices(cacheMode)
    }

    /**
     * Null page or size values go to the manager as they are; nothing defaults them here.
     */
    fun getContracts(page: Int?, size: Int?): Flow<PageEntity<List<ContractModel>>> {
        return contractManager.getContracts(page, size)
    }

    fun getPaymentMethods(
        page: Int?,
        size: Int?,
        language: String?
    ): Flow<PageEntity<List<PaymentMethodModel>>> {
        // The manager takes language first, then page and size, and the arguments are positional,
        // so a change to either signature's order must be matched on this line.
        return contractManager.getPaymentMethods(language, page, size)
    }

    fun uploadFile(fileName: String, mimeType: String, file: ByteArray): Flow<String> {
        return serviceManager.uploadFile(fileName, mimeType, file)
    }

    fun activateService(
        activateServiceRequest: ActivateServiceRequest,
    ): Flow<Unit> {
        // The service type is always DigitalServiceType.COOLTRA.id, so this method cannot activate
        // any other type, unlike reactivateDigitalServiceById, which takes the id from its caller.
        return serviceManager.activateDigitalServiceById(
            serviceTypeId = DigitalServiceType.COOLTRA.id,
            activateServiceRequest = activateServiceRequest
        )
    }

    fun reactivateDigitalServiceById(serviceTypeId: Int): Flow<PrimaryDigitalServiceModel> {
        return serviceManager.reactivateDigitalServiceById(serviceTypeId)
    }

    fun validatePaymentMethodValidForProfile(profile: AvailableProfileModel): Flow<ProfilePaymentMethodValidation> {
        return serviceManager.validatePaymentMethodForProfile(profile)
    }
}
