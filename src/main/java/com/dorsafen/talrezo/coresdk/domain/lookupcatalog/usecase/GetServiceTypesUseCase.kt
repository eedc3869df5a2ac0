/*
 * Fetches service types by delegating to the lookup catalog repository and returns its Flow as is,
 * with no filtering of its own.
 */
package com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.repository.ICoreLookupCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetServiceTypesUseCase @Inject constructor(
    private val lookupCategoryRepository: ICoreLookupCatalogRepository,
) {
    /**
     * Only cacheMode is required. execute(mode, "x") fills name with "x" and leaves language null,
     * because the defaults follow parameter order.
     */
    fun execute(
        cacheMode: CacheMode,
        name: String? = null,
        language: String? = null
    ): Flow<List<ServiceTypeModel>> {
        return lookupCategoryRepository.getServiceTypes(
            cacheMode = cacheMode,
            name = name,
            language = language
        )
    }
}
