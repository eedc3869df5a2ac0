/*
 * Wraps the repository call that activates a complementary service by its String id, moving the
 * upstream work onto the injected dispatcher.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.repository.IServiceCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ActivateComplementaryServiceUseCase @Inject constructor(
    private val repository: IServiceCatalogRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * flowOn only changes the context of upstream operators. Errors from the repository flow reach
     * the collector unchanged, since nothing here catches them.
     */
    fun execute(serviceId: String): Flow<Unit> {
        return repository.activateComplementaryServiceById(serviceId)
            .flowOn(dispatcher)
    }
}
