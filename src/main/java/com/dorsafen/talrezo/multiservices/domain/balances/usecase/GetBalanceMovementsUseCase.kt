/*
 * Fetches one page of balance movements by running the repository's flow on the injected
 * dispatcher and suspending until that flow emits its first value.
 */
package com.dorsafen.talrezo.multiservices.domain.balances.usecase

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.multiservices.domain.balances.model.BalanceModel
import com.dorsafen.talrezo.multiservices.domain.balances.repository.IBalanceRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class GetBalanceMovementsUseCase @Inject constructor(
    private val parkingRepository: IBalanceRepository,
    private val dispatcher: CoroutineDispatcher
) {

    suspend fun execute(
        page: Int,
        size: Int,
    ): PageEntity<List<BalanceModel>> =
        parkingRepository.getMovements(
            page = page,
            size = size
        ).flowOn(dispatcher).first()
}
