/*
 * Fetches vehicle classes through the lookup catalog repository and returns its Flow unchanged.
 */
package com.dorsafen.talrezo.coresdk.domain.lookupcatalog.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.VehicleClassModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.repository.ICoreLookupCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetVehicleClassesUseCase @Inject constructor(
    private val lookupCategoryRepository: ICoreLookupCatalogRepository,
) {
    /**
     * Vehicle classes can be filtered only by language. execute(mode) forwards language = null
     * along with the given cacheMode.
     */
    fun execute(
        cacheMode: CacheMode,
        language: String? = null
    ): Flow<List<VehicleClassModel>> {
        return lookupCategoryRepository.getVehicleClasses(
            cacheMode = cacheMode,
            language = language,
        )
    }
}
