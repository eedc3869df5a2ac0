/*
 * Passes a location id straight to the repository's getLocationById. It returns that flow, which
 * may emit null, with no dispatcher change.
 */
package com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.repository.ILocationCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetLocationUseCase @Inject constructor(
    private val locationRepository: ILocationCatalogRepository
) {
    fun execute(locationId: String): Flow<LocationModel?> {
        return locationRepository.getLocationById(locationId)
    }
}
