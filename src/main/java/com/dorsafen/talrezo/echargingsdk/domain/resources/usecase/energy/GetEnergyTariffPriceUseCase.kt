/*
 * Picks the energy price that applies to the current account. The repository's price pair is read
 * once. If both prices are equal, that value is emitted directly. Otherwise the account summary is
 * loaded in cache mode, and its account type selects the private or company price. Everything
 * upstream of the final flowOn runs on the injected dispatcher.
 */
package com.dorsafen.talrezo.echargingsdk.domain.resources.usecase.energy

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.AccountType
import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.GetAccountSummaryUseCase
import com.dorsafen.talrezo.echargingsdk.domain.resources.model.energy.EnergyPriceModel
import com.dorsafen.talrezo.echargingsdk.domain.resources.repository.IResourcesRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class GetEnergyTariffPriceUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val getAccountSummaryUseCase: GetAccountSummaryUseCase,
    private val energyRepository: IResourcesRepository
) {

    /**
     * The repository is read only when the flow is collected, so each collection sees the price
     * current at that moment.
     */
    private fun getEnergyPrice(): Flow<EnergyPriceModel> = flow {
        val energyPrice = energyRepository.price
        emit(energyPrice)
    }

    private fun getAccountType(): Flow<AccountType> = getAccountSummaryUseCase.execute(CacheMode.CACHE_MODE)
        .map { it.accountType }

    fun execute(): Flow<Double> = getEnergyPrice().flatMapConcat {
        // Equal prices, for example 0.25 and 0.25, emit 0.25 without any account lookup.
        if (it.particular == it.company) flow {
            emit(it.particular)
        }
        else getAccountType().mapNotNull { accountType ->
            if (accountType == AccountType.PRIVATE) it.particular else it.company
        }
    }.flowOn(ioDispatcher)
}
