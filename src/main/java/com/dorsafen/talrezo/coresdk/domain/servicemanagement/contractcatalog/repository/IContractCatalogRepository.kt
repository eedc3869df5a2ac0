/*
 * Defines the source that both use cases read paged contracts and payment methods from, each
 * delivered as a Flow of PageEntity wrapping a list.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import kotlinx.coroutines.flow.Flow

interface IContractCatalogRepository {
    fun getContracts(page : Int?, size : Int?): Flow<PageEntity<List<ContractModel>>>

    /**
     * The use case passes language through without checking it, and page and size may also be
     * null.
     */
    fun getPaymentMethods(language : String?, page : Int?, size : Int?): Flow<PageEntity<List<PaymentMethodModel>>>
}
