/*
 * Exposes the repository's clearAllData flow with flowOn applied, so the upstream clearing work
 * runs on the injected dispatcher while the collector keeps its own context; nothing runs until
 * the flow is collected.
 */
package com.dorsafen.talrezo.echargingsdk.domain.link.usecase

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository.IActiveChargingServiceRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ClearLinkSdkAllDataUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val activeChargingServiceRepository: IActiveChargingServiceRepository
) {
    fun execute(): Flow<Unit> {
        return activeChargingServiceRepository
            .clearAllData()
            .flowOn(dispatcher)
    }
}
