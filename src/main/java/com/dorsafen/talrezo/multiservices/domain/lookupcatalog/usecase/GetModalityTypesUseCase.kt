/*
 * Retrieves modality types from the lookup catalog repository for the given cache mode and runs
 * that upstream flow on the injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ModalityTypeModel
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.repository.ILookupCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetModalityTypesUseCase @Inject constructor(
    private val lookupCatalogRepository: ILookupCatalogRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {

    fun execute(cacheMode: CacheMode): Flow<List<ModalityTypeModel>> {
        // Repository errors are not caught here and reach the collector; cacheMode reaches the
        // repository unchanged.
        return lookupCatalogRepository.getModalityTypes(cacheMode).flowOn(ioDispatcher)
    }
}
