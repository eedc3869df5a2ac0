/*
 * Exposes the repository's clearData flow as a use case.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.repository.IServiceCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ClearServiceCatalogDataUseCase @Inject constructor(
    private val repository: IServiceCatalogRepository
) {
    /**
     * No flowOn is applied here, unlike the other use cases, so the upstream runs in the
     * collector's context unless the repository sets its own.
     */
    fun execute(): Flow<Unit> {
        return repository.clearData()
    }
}
