/*
 * Requests a contract change through the repository and yields the resulting AccountModel, with
 * the repository flow run on the injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.contractcatalog.usecase

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountModel
import com.dorsafen.talrezo.multiservices.domain.contractcatalog.repository.IContractCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class UpdateContractsUseCase @Inject constructor(
    private val contractsRepository: IContractCatalogRepository,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * The contractId is forwarded without checks. flowOn moves only the upstream repository work
     * and leaves the collector in its own context.
     */
    fun execute(
        contractId: Long
    ): Flow<AccountModel> =
        contractsRepository.updateContract(
            contractId = contractId,
        ).flowOn(dispatcher)
}
