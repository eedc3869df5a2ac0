/*
 * Deactivates a complementary service by String id through the repository, with upstream work
 * moved to the injected dispatcher.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.repository.IServiceCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class DeactivateComplementaryServiceUseCase @Inject constructor(
    private val repository: IServiceCatalogRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * The id is passed as given. The returned Flow<Unit> signals success by completing, and any
     * repository exception reaches the collector unchanged.
     */
    fun execute(serviceId: String): Flow<Unit> {
        return repository.deactivateComplementaryServiceById(serviceId)
            .flowOn(dispatcher)
    }
}
