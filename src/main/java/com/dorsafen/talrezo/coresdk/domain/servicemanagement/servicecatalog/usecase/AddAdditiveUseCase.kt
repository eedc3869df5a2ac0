/*
 * Forwards the iai value to the repository's addAdditive call and moves that flow's upstream work
 * onto ioDispatcher.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.repository.IServiceCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * The dispatcher comes first in this constructor, unlike the sibling use cases, which matters for
 * any code that builds it by position rather than through injection.
 */
class AddAdditiveUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val serviceCatalogRepository: IServiceCatalogRepository,
) {
    fun execute(iai: String): Flow<Unit> {
        return serviceCatalogRepository
            .addAdditive(iai)
            .flowOn(ioDispatcher)
    }
}
