/*
 * Adapts the remote provider to the domain repository interface by turning each page of API
 * responses into a domain page. Both functions pass their paging arguments to the provider, then
 * map the one emitted ApiPage through the matching mapper's mapPage. The flows are cold, so no
 * request is made until a caller collects them. Errors already mapped by the provider pass through
 * map without being caught here.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.repository.IContractCatalogRepository
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.mapper.ContractMapper
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.mapper.PaymentMethodMapper
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.contractcatalog.provider.ContractCatalogRemoteProvider

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class ContractCatalogRepository @Inject constructor(
    private val contractCatalogRemoteProvider: ContractCatalogRemoteProvider,
    private val paymentMethodMapper: PaymentMethodMapper,
    private val contractMapper: ContractMapper,
) : IContractCatalogRepository {

    /**
     * Language, page and size reach the provider as given, nulls included, and the payment method
     * mapper alone shapes the result.
     */
    override fun getPaymentMethods(
        language: String?,
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<PaymentMethodModel>>> =
        contractCatalogRemoteProvider
            .getPaymentMethods(
                language = language,
                page = page,
                size = size
            )
            .map(paymentMethodMapper::mapPage)

    /**
     * Unlike payment methods, contracts take no language argument, so only page and size are
     * forwarded.
     */
    override fun getContracts(
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<ContractModel>>> =
        contractCatalogRemoteProvider
            .getContracts(
                page = page,
                size = size
            )
            .map(contractMapper::mapPage)
}
