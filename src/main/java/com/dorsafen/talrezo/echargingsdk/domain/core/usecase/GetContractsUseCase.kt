/*
 * Fetches a page of contracts from the core repository, running the upstream flow on the injected
 * IO dispatcher.
 */
package com.dorsafen.talrezo.echargingsdk.domain.core.usecase

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.echargingsdk.domain.core.repository.ICoreSDKRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetContractsUseCase @Inject constructor(
    private val coreSDKRepository: ICoreSDKRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * page and size default to null, so execute() with no arguments passes null for both and
     * leaves paging to the repository.
     */
    fun execute(
        page: Int? = null,
        size: Int? = null
    ): Flow<PageEntity<List<ContractModel>>> =
        coreSDKRepository.getContracts(page, size).flowOn(ioDispatcher)
}
