/*
 * Forwards language, page and size unchanged to the repository's payment method query, as
 * GetContractsUseCase does for contracts, and runs the resulting Flow's upstream on the injected
 * dispatcher.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.usecase

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.repository.IContractCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetPaymentMethodsUseCase @Inject constructor(
    private val repository: IContractCatalogRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * getPaymentMethods is called immediately, but any work inside the returned Flow waits for
     * collection and then runs on the dispatcher.
     */
    fun execute(language : String?, page : Int?, size : Int?): Flow<PageEntity<List<PaymentMethodModel>>> = repository.getPaymentMethods(language, page, size).flowOn(dispatcher)
}
