/*
 * Fetches the active charging services for a list of profile ids, lets the caller pick the cache
 * mode, and runs the repository flow on the injected dispatcher.
 */
package com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository.IActiveChargingServiceRepository
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetActiveChargingServicesUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val activeChargingServiceRepository: IActiveChargingServiceRepository
) {

    /**
     * Both arguments are passed through unchanged, so this layer does no filtering of empty or
     * duplicate profile ids and no cache decisions.
     */
    fun execute(
        profileIdList: List<String>,
        cacheMode: CacheMode
    ): Flow<List<ActiveServicesModel>> =
        activeChargingServiceRepository.getActiveChargingServices(profileIdList, cacheMode).flowOn(
            ioDispatcher
        )
}
