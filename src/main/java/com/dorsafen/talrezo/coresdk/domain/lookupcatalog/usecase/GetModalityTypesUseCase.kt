/*
 * Fetches modality types by delegating to the lookup catalog repository and returning its Flow
 * unchanged.
 */
package com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ModalityTypeModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.repository.ICoreLookupCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetModalityTypesUseCase @Inject constructor(
    private val lookupRepository: ICoreLookupCatalogRepository
) {
    fun execute(
        cacheMode: CacheMode,
        language: String? = null
    ): Flow<List<ModalityTypeModel>> {
        // The arguments are passed by position, while the sibling use cases name theirs. CacheMode
        // and String? differ in type, so swapping them would fail to compile.
        return lookupRepository.getModalityTypes(cacheMode, language)
    }
}
