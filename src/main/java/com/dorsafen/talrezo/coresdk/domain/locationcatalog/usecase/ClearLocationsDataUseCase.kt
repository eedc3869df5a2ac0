/*
 * Forwards to the repository's clearData and returns that flow unchanged.
 */
package com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.repository.ILocationCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ClearLocationsDataUseCase @Inject constructor(
    private val locationRepository: ILocationCatalogRepository
) {
    /**
     * Adds no flowOn, unlike the file-loading use case, so no dispatcher switch is applied here.
     */
    fun execute(): Flow<Unit> {
        return locationRepository.clearData()
    }
}
