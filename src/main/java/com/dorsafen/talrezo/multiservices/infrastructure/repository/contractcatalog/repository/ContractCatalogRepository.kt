/*
 * Implements IContractCatalogRepository by delegating each of its four methods, one to one, to
 * ContractCatalogProvider, which picks the manager and builds the requests. It holds no state and
 * changes no argument or result, so paging, nulls and failures behave exactly as the provider's
 * flows do.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository.contractcatalog.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.multiservices.domain.contractcatalog.repository.IContractCatalogRepository
import com.dorsafen.talrezo.multiservices.infrastructure.repository.contractcatalog.provider.ContractCatalogProvider

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ContractCatalogRepository @Inject constructor(
    private val provider: ContractCatalogProvider
) : IContractCatalogRepository {
    /**
     * Null page and size reach ContractManager unchanged.
     */
    override fun getContracts(
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<ContractModel>>> = provider.getContracts(page = page, size = size)

    override fun getPaymentMethods(
        language: String?,
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<PaymentMethodModel>>> =
        provider.getPaymentMethods(language = language, page = page, size = size)

    override fun updateContract(
        contractId: Long
    ): Flow<AccountModel> = provider.updateContract(contractId = contractId)

    /**
     * Of the four flows, only this one has been passed through mapServiceManagementThrowable in
     * the provider.
     */
    override fun updatePaymentMethod(
        serviceTypeId: Int,
        reference: String
    ): Flow<Unit> = provider.updatePaymentMethod(
        serviceTypeId = serviceTypeId,
        reference = reference
    )
}
