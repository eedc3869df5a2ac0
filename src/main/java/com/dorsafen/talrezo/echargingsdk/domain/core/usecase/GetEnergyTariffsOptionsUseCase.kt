/*
 * Fetches the energy tariff options from the core repository, running the upstream flow on the
 * injected IO dispatcher.
 */
package com.dorsafen.talrezo.echargingsdk.domain.core.usecase

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.model.response.ElectricDataModel
import com.dorsafen.talrezo.echargingsdk.domain.core.repository.ICoreSDKRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetEnergyTariffsOptionsUseCase @Inject constructor(
        private val coreSDKRepository: ICoreSDKRepository,
        private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Unlike the account and service lookups, this takes no cache mode, so any caching is left to
     * the repository alone.
     */
    fun execute(): Flow<ElectricDataModel> =
            coreSDKRepository.getEnergyTariffOptions()
                    .flowOn(ioDispatcher)
}
