/*
 * Implements the domain IContractCatalogRepository by handing each call to
 * ContractCatalogProvider, which hands it on to ContractManager. No caching, mapping or error
 * handling happens at this layer, so the Flow a caller receives is the manager's own and any error
 * it raises reaches the collector directly.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.contractcatalog.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.parkingsdk.domain.contractcatalog.repository.IContractCatalogRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.contractcatalog.provider.ContractCatalogProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Internal, so code outside the module reaches it only through IContractCatalogRepository.
 */
internal class ContractCatalogRepository @Inject constructor(
    private val provider: ContractCatalogProvider
) : IContractCatalogRepository {

    override fun getContracts(
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<ContractModel>>> = provider.getContracts(
        page = page,
        size = size
    )

    /**
     * Works the same way as getContracts, with the extra language argument passed through
     * unchanged.
     */
    override fun getPaymentMethods(
        language: String?,
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<PaymentMethodModel>>> = provider.getPaymentMethods(
        language = language,
        page = page,
        size = size
    )
}
