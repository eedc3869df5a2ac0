/*
 * Fetches additional service type information through the lookup catalog repository and returns
 * its Flow without changing it.
 */
package com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.repository.ICoreLookupCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetServiceTypesInformationUseCase @Inject constructor(
    private val lookupCategoryRepository: ICoreLookupCatalogRepository,
) {
    /**
     * cacheMode comes last and has no default. A caller that skips id and language must name it,
     * as in execute(cacheMode = mode), which sends id = null and language = null.
     */
    fun execute(
        id: Int? = null,
        language: String? = null,
        cacheMode: CacheMode
    ): Flow<List<ServiceTypeAdditionalInformationModel>> {
        return lookupCategoryRepository.getServiceTypesInformation(
            id = id,
            language = language,
            cacheMode = cacheMode
        )
    }
}
