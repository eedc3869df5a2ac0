/*
 * Looks up one location by passing its id straight to IMapRepository.getCachedLocationById and
 * returning that Flow unchanged, with no dispatcher switch or error handling added.
 */
package com.dorsafen.talrezo.echargingsdk.domain.map.usecase

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.echargingsdk.domain.map.repository.IMapRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetCachedLocationByIdUseCase @Inject constructor(
    private val mapboxFeaturesRepository: IMapRepository
) {
    fun execute(locationId: String): Flow<LocationModel> {
        return mapboxFeaturesRepository.getCachedLocationById(locationId)
    }
}
