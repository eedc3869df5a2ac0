/*
 * Fetches paged payment methods through the repository and runs the upstream flow on the injected
 * dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.contractcatalog.usecase

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.multiservices.domain.contractcatalog.repository.IContractCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetPaymentMethodsUseCase @Inject constructor(
    private val servicesCatalogRepository: IContractCatalogRepository,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * Page and size default to null and pass through unchanged. Language is always sent as null,
     * so callers of this use case cannot pick one. flowOn shifts only the repository flow, not the
     * collector.
     */
    fun execute(
        page: Int? = null,
        size: Int? = null,
    ): Flow<PageEntity<List<PaymentMethodModel>>> =
        servicesCatalogRepository.getPaymentMethods(
            page = page,
            size = size,
            language = null,
        ).flowOn(dispatcher)
}
