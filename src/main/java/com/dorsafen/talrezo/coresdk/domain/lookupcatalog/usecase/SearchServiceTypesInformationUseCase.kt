/*
 * Runs a service type information search through the lookup catalog repository and returns its
 * Flow unchanged.
 */
package com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.repository.ICoreLookupCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SearchServiceTypesInformationUseCase @Inject constructor(
    private val lookupCategoryRepository: ICoreLookupCatalogRepository,
) {
    /**
     * No CacheMode can be passed here. Both filters default to null, so execute() forwards a
     * search with neither a name nor a language.
     */
    fun execute(
        name: String? = null,
        language: String? = null
    ): Flow<List<ServiceTypeAdditionalInformationModel>> {
        return lookupCategoryRepository.searchServiceTypesInformation(
            name = name,
            language = language
        )
    }
}
