/*
 * Adapts the core SDK's account, digital-service, contract, payment and file-upload operations to
 * the ICoreRepository contract by delegating each call to CoreSdkDataProvider. Each method returns
 * the provider's flow directly. The only reshaping happens in uploadFile, which joins the name and
 * the suffix before the call. Paging, language and cache arguments are forwarded as given, so null
 * values reach the provider untouched.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.repository.ICoreRepository
import com.dorsafen.talrezo.cooltrasdk.infrastructure.coresdk.provider.CoreSdkDataProvider
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ActivateServiceRequest
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class CoreRepository @Inject constructor(
    private val coreSdkDataProvider: CoreSdkDataProvider
) : ICoreRepository {

    /**
     * Here cacheMode is non-null, unlike in the scooter repository, and it is passed through
     * unchanged.
     */
    override fun getAccountSummary(cacheMode: CacheMode): Flow<AccountSummaryModel> {
        return coreSdkDataProvider.getAccountSummary(cacheMode)
    }

    override fun getPrimaryProfile(): Flow<PrimaryProfileModel> {
        return coreSdkDataProvider.getPrimaryProfile()
    }

    override fun getDigitalServices(cacheMode: CacheMode): Flow<List<DigitalServiceModel>> {
        return coreSdkDataProvider.getDigitalServices(cacheMode)
    }

    /**
     * Page and size stay nullable and are passed by name, so any default for a null value is
     * decided by the provider.
     */
    override fun getContracts(page: Int?, size: Int?): Flow<PageEntity<List<ContractModel>>> {
        return coreSdkDataProvider.getContracts(
            page = page,
            size = size
        )
    }

    override fun getPaymentMethods(
        page: Int?,
        size: Int?,
        language: String?
    ): Flow<PageEntity<List<PaymentMethodModel>>> {
        // A null language is not replaced here; it is forwarded with the paging values.
        return coreSdkDataProvider.getPaymentMethods(
            page = page,
            size = size,
            language = language
        )
    }

    override fun uploadFile(
        fileName: String,
        suffix: String,
        mimeType: String,
        file: ByteArray
    ): Flow<String> {
        // The suffix is appended with no separator. For example, fileName "report" and suffix
        // ".pdf" upload as "report.pdf", so the suffix must carry its own dot if one is needed.
        // The flow emits the String returned by the provider.
        return coreSdkDataProvider.uploadFile(
            fileName = "$fileName$suffix",
            mimeType = mimeType,
            file = file
        )
    }

    override fun activateService(activateServiceRequest: ActivateServiceRequest): Flow<Unit> {
        return coreSdkDataProvider.activateService(activateServiceRequest)
    }

    /**
     * Takes a numeric service type id and emits the primary digital service model returned by the
     * provider.
     */
    override fun reactivateDigitalServiceById(serviceTypeId: Int): Flow<PrimaryDigitalServiceModel> {
        return coreSdkDataProvider.reactivateDigitalServiceById(serviceTypeId)
    }
}
