/*
 * Reactivates a digital service by its service type id through the core repository and emits the
 * resulting primary digital service.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase

import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.repository.ICoreRepository
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ReactivateDigitalServiceUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val coreRepository: ICoreRepository
) {

    /**
     * serviceTypeId is forwarded without any checks. The repository flow runs on ioDispatcher
     * while the collector keeps its own context.
     */
    fun execute(serviceTypeId: Int): Flow<PrimaryDigitalServiceModel> =
        coreRepository.reactivateDigitalServiceById(serviceTypeId)
            .flowOn(ioDispatcher)
}
