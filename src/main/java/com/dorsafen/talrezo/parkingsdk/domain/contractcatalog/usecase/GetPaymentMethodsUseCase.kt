/*
 * Exposes the repository's paged payment-method stream for an optional language and shifts the
 * repository's upstream work onto the injected dispatcher.
 */
package com.dorsafen.talrezo.parkingsdk.domain.contractcatalog.usecase

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.parkingsdk.domain.contractcatalog.repository.IContractCatalogRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

internal class GetPaymentMethodsUseCase @Inject constructor(
    private val servicesCatalogRepository: IContractCatalogRepository,
    private val dispatcher: CoroutineDispatcher
) {
    fun execute(
        language: String? = null,
        page: Int? = null,
        size: Int? = null
    ): Flow<PageEntity<List<PaymentMethodModel>>> {
        // All three arguments default to null and are forwarded as given. flowOn moves only the
        // repository's emissions to dispatcher, and the collector keeps its own context.
        return servicesCatalogRepository
            .getPaymentMethods(language, page, size)
            .flowOn(dispatcher)
    }
}
