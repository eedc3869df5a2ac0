/*
 * Exposes the repository's contract query to callers and moves the returned Flow's upstream work
 * onto the injected dispatcher.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.usecase

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.repository.IContractCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetContractsUseCase @Inject constructor(
    private val repository: IContractCatalogRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * The repository is called as soon as execute runs. flowOn shifts only the upstream emissions
     * onto the dispatcher, so the collector still receives pages in its own coroutine context.
     */
    fun execute(page : Int?, size : Int?): Flow<PageEntity<List<ContractModel>>> = repository.getContracts(page, size).flowOn(dispatcher)
}
