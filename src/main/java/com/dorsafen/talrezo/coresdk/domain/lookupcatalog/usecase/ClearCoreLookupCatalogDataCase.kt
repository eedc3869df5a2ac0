/*
 * Hands back the repository's clearData flow unchanged, so callers can clear lookup catalog data
 * through an injected use case instead of the repository.
 */
package com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.repository.ICoreLookupCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ClearCoreLookupCatalogDataCase @Inject constructor(
    private val coreLookupCategoryRepository: ICoreLookupCatalogRepository
) {
    fun execute(): Flow<Unit> {
        return coreLookupCategoryRepository.clearData()
    }
}
