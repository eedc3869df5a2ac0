/*
 * Reactivates a digital service by type id through ICoreRepository. The repository flow's upstream
 * work moves onto the injected ioDispatcher, so collectors keep their own context.
 */
package com.dorsafen.talrezo.transportssdk.domain.core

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
     * The id is passed on unchanged, and no range check is done here.
     */
    fun execute(
        serviceTypeId: Int
    ): Flow<PrimaryDigitalServiceModel> =
        coreRepository.reactivateDigitalServiceById(serviceTypeId)
            .flowOn(ioDispatcher)

}
