/*
 * Passes contract-catalog queries straight through to the injected ContractManager and returns its
 * Flow unchanged, so callers collect pages of contracts or payment methods exactly as the manager
 * emits them.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.contractcatalog.provider

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ContractManager
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class ContractCatalogProvider @Inject constructor(private val contractManager: ContractManager) {

    /**
     * Page and size may be null and are forwarded as they are, with no defaults or range checks
     * applied here.
     */
    fun getContracts(
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<ContractModel>>> = contractManager.getContracts(
        page = page,
        size = size
    )

    /**
     * Language, page and size are forwarded unchanged, nulls included.
     */
    fun getPaymentMethods(
        language: String?,
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<PaymentMethodModel>>> = contractManager.getPaymentMethods(
        language = language,
        page = page,
        size = size
    )
}
