/*
 * Fetches one page of modality types for a language from the remote provider and hands it to
 * ModalityTypesSaver before returning it. Unlike the other fetchers, it takes no name filter.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ModalityTypeModel
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach

internal class ModalityTypesFetcher(
    private val repository: CoreLookupCatalogRepository,
    private val language: String
) {

    /**
     * Returns null if the remote flow completes without emitting. In that case nothing is cached.
     */
    suspend operator fun invoke(page: Int): PageEntity<List<ModalityTypeModel>>? {
        val saver = ModalityTypesSaver(repository)
        // The page size is fixed at 10000. firstOrNull takes only the first emitted page, so later
        // emissions are neither saved nor returned.
        return repository.coreLookupCatalogRemoteProvider
            .getModalityTypes(language, page, 10000)
            .onEach { values -> saver(values) } // save
            .firstOrNull()
    }
}
