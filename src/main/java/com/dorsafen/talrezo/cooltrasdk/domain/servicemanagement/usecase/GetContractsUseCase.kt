/*
 * Requests a page of contracts from the core repository and runs the upstream flow on the injected
 * dispatcher.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.repository.ICoreRepository
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetContractsUseCase @Inject constructor(
    private val coreRepository: ICoreRepository,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Both paging arguments default to null and are forwarded unchanged. For example, execute()
     * calls getContracts(null, null), and execute(page = 2) calls getContracts(2, null).
     */
    fun execute(
        page: Int? = null,
        size: Int? = null
    ): Flow<PageEntity<List<ContractModel>>> =
        coreRepository.getContracts(page, size)
            .flowOn(ioDispatcher)

}
