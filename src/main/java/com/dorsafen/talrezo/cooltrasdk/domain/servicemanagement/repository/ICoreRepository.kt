/*
 * Collects the core-account operations that the service-management use cases call: service
 * activation, account summary and profile lookups, paged contract and payment-method catalogs,
 * digital-service listing and reactivation, and file upload. Every method returns a Flow. Each use
 * case in this package wraps exactly one method, and most of them add flowOn with an injected
 * dispatcher.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountSummaryModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ActivateServiceRequest
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import kotlinx.coroutines.flow.Flow

interface ICoreRepository {
    /**
     * Emits Unit on success, so callers learn only that activation finished and receive no result
     * data.
     */
    fun activateService(activateServiceRequest: ActivateServiceRequest): Flow<Unit>

    fun getAccountSummary(cacheMode: CacheMode): Flow<AccountSummaryModel>

    /**
     * page and size are nullable. GetContractsUseCase passes null for both by default, which
     * leaves the paging choice to the implementation.
     */
    fun getContracts(page: Int?, size: Int?): Flow<PageEntity<List<ContractModel>>>

    fun getDigitalServices(cacheMode: CacheMode): Flow<List<DigitalServiceModel>>

    fun getPaymentMethods(
        page: Int?,
        size: Int?,
        language: String?
    ): Flow<PageEntity<List<PaymentMethodModel>>>

    fun getPrimaryProfile(): Flow<PrimaryProfileModel>

    fun reactivateDigitalServiceById(serviceTypeId: Int): Flow<PrimaryDigitalServiceModel>

    /**
     * The name, suffix and MIME type are passed separately. UploadPhotoUseCase supplies a
     * timestamped name, ".jpg" and "image/jpeg". The emitted String is whatever the implementation
     * returns for the stored file.
     */
    fun uploadFile(
        fileName: String,
        suffix: String,
        mimeType: String,
        file: ByteArray
    ): Flow<String>
}
