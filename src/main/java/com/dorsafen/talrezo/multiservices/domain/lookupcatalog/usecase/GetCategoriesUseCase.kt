/*
 * Retrieves categories from the lookup catalog repository under a cache mode the caller chooses,
 * and moves the repository flow onto the injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.CategoryModel
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.repository.ILookupCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetCategoriesUseCase @Inject constructor(
    private val lookupCatalogRepository: ILookupCatalogRepository,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun execute(cacheMode: CacheMode): Flow<List<CategoryModel>> {
        // cacheMode is passed through unchanged, so the repository alone decides caching; flowOn
        // leaves the collector's context untouched.
        return lookupCatalogRepository.getCategories(cacheMode).flowOn(ioDispatcher)
    }
}
