/*
 * Returns the repository's Feature list Flow, optionally narrowed by a service type id.
 */
package com.dorsafen.talrezo.multiservices.domain.mapbox.usecase

import com.dorsafen.talrezo.multiservices.domain.mapbox.repository.IMapRepository
import com.mapbox.geojson.Feature
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetMapboxFeaturesUseCase @Inject constructor(
    private val mapboxFeaturesRepository: IMapRepository
) {
    /**
     * Omitting serviceTypeId sends null to getMapboxFeatures.
     */
    fun execute(serviceTypeId: Int? = null): Flow<List<Feature>> = mapboxFeaturesRepository.getMapboxFeatures(serviceTypeId = serviceTypeId)
}
