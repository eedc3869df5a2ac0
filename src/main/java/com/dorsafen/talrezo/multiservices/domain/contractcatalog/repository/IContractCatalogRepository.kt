/*
 * Declares the contract-catalog data operations that the use cases call: changing the contract,
 * updating a payment method, and reading paged payment methods and contracts, each delivered as a
 * Flow.
 */
package com.dorsafen.talrezo.multiservices.domain.contractcatalog.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import kotlinx.coroutines.flow.Flow

interface IContractCatalogRepository {
    fun updateContract(contractId: Long): Flow<AccountModel>

    fun updatePaymentMethod(serviceTypeId: Int, reference: String): Flow<Unit>

    /**
     * All three parameters are nullable, and GetPaymentMethodsUseCase always passes language as
     * null.
     */
    fun getPaymentMethods(
        language: String?,
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<PaymentMethodModel>>>

    fun getContracts(
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<ContractModel>>>
}
