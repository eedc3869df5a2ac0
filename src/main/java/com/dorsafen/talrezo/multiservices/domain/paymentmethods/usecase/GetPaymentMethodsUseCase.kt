/*
 * Fetches one page of payment methods from the contract catalog repository, always with a null
 * language, and runs the upstream flow on the injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.paymentmethods.usecase

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.multiservices.domain.contractcatalog.repository.IContractCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetPaymentMethodsUseCase @Inject constructor(
    private val contractCatalogRepository: IContractCatalogRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Page and size default to null and are passed through unchanged, so the repository decides
     * how null paging behaves.
     */
    fun execute(page: Int? = null, size: Int? = null): Flow<PageEntity<List<PaymentMethodModel>>> = contractCatalogRepository
        .getPaymentMethods(language = null, page = page, size = size)
        .flowOn(dispatcher)
}
