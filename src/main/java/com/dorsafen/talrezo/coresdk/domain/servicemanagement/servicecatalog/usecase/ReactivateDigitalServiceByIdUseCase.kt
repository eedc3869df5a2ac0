/*
 * Reactivates a digital service by Int type id, forwarding the PrimaryDigitalServiceModel emitted
 * by the repository and running upstream on the injected dispatcher.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.repository.IServiceCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ReactivateDigitalServiceByIdUseCase @Inject constructor(
    private val repository: IServiceCatalogRepository,
    private val dispatcher: CoroutineDispatcher
){
    /**
     * This mirrors DeactivateDigitalServiceByIdUseCase, with the same input and the same output
     * type, and only the repository method differs.
     */
    fun execute(serviceTypeId: Int): Flow<PrimaryDigitalServiceModel> {
        return repository.reactivateDigitalServiceById(serviceTypeId)
            .flowOn(dispatcher)
    }
}
