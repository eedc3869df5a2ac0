/*
 * Exposes the repository's paged contract stream and moves the repository's upstream work onto the
 * injected dispatcher.
 */
package com.dorsafen.talrezo.parkingsdk.domain.contractcatalog.usecase

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.parkingsdk.domain.contractcatalog.repository.IContractCatalogRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

internal class GetContractsUseCase @Inject constructor(
    private val servicesCatalogRepository: IContractCatalogRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * flowOn affects only the operators before it, so the repository flow runs on dispatcher while
     * collection stays in the caller's context. A null page or size is forwarded unchanged.
     */
    fun execute(page: Int? = null, size: Int? = null): Flow<PageEntity<List<ContractModel>>> {
        return servicesCatalogRepository
            .getContracts(page, size)
            .flowOn(dispatcher)
    }
}
