/*
 * Looks up one location's detail by passing its id straight to the repository and returning the
 * resulting Flow of FeatureDetailModel unchanged.
 */
package com.dorsafen.talrezo.multiservices.domain.mapbox.usecase

import com.dorsafen.talrezo.multiservices.domain.mapbox.model.FeatureDetailModel
import com.dorsafen.talrezo.multiservices.domain.mapbox.repository.IMapRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetMapboxFeatureDetailUseCase @Inject constructor(
    private val mapboxFeaturesRepository: IMapRepository
) {
    fun execute(locationId: String): Flow<FeatureDetailModel> = mapboxFeaturesRepository.getMapboxFeatureDetail(
        locationId = locationId
    )
}
