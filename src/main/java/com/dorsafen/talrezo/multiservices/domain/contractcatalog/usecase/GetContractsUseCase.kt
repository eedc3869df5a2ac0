/*
 * Wraps the repository's paged contract query so that its upstream work runs on the injected
 * dispatcher rather than the collector's context.
 */
package com.dorsafen.talrezo.multiservices.domain.contractcatalog.usecase

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.multiservices.domain.contractcatalog.repository.IContractCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetContractsUseCase @Inject constructor(
    private val contractCatalogRepository: IContractCatalogRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Page and size default to null and are forwarded unchanged. flowOn moves only the repository
     * flow to the dispatcher, so the caller still collects in its own context.
     */
    fun execute(
        page: Int? = null,
        size: Int? = null
    ): Flow<PageEntity<List<ContractModel>>> =
        contractCatalogRepository.getContracts(
            page = page,
            size = size
        ).flowOn(dispatcher)
}
