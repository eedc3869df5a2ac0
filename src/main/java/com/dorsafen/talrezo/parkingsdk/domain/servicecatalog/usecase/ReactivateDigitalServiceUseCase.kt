package com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.repository.IServicesCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Use case for reactivating a digital service.
 * Executes on the provided IO dispatcher.
 */
class ReactivateDigitalServiceUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val servicesCatalogRepository: IServicesCatalogRepository
) {

    /**
     * Reactivates a digital service of the given [serviceTypeId].
     * Returns the resulting [PrimaryDigitalServiceModel].
     */
    fun execute(serviceTypeId: Int): Flow<PrimaryDigitalServiceModel> =
        servicesCatalogRepository
            .reactivateDigitalServiceById(serviceTypeId)
            .flowOn(ioDispatcher)
}
