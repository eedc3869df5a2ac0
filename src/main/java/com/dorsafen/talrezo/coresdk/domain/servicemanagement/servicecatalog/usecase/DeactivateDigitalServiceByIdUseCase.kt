/*
 * Deactivates a digital service by Int type id and hands back the PrimaryDigitalServiceModel the
 * repository emits, running upstream on the injected dispatcher.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.repository.IServiceCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class DeactivateDigitalServiceByIdUseCase @Inject constructor(
    private val repository: IServiceCatalogRepository,
    private val dispatcher: CoroutineDispatcher
){
    /**
     * This pairs with ReactivateDigitalServiceByIdUseCase, which takes the same id type and yields
     * the same model type, so callers can handle both results alike.
     */
    fun execute(serviceTypeId: Int): Flow<PrimaryDigitalServiceModel> {
        return repository.deactivateDigitalServiceById(serviceTypeId)
            .flowOn(dispatcher)
    }
}
