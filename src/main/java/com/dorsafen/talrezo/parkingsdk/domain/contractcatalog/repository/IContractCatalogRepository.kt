/*
 * Declares the contract-catalog data source. Both calls return a Flow of a PageEntity wrapping a
 * list and take nullable paging arguments, and the payment-method call also takes a nullable
 * language.
 */
package com.dorsafen.talrezo.parkingsdk.domain.contractcatalog.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel

import kotlinx.coroutines.flow.Flow

interface IContractCatalogRepository {
    fun getContracts(
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<ContractModel>>>

    fun getPaymentMethods(
        language: String?,
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<PaymentMethodModel>>>
}
