/*
 * Loads the detail of one location by id. A null id becomes a failing flow instead of an immediate
 * exception.
 */
package com.dorsafen.talrezo.parkingsdk.domain.map.usecase

import com.dorsafen.talrezo.parkingsdk.domain.map.model.OffStreetParkingDetailModel
import com.dorsafen.talrezo.parkingsdk.domain.map.repository.IMapRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetMapboxFeatureDetailUseCase @Inject constructor(
    private val mapboxFeaturesRepository: IMapRepository
) {
    fun execute(locationId: String?): Flow<OffStreetParkingDetailModel> {
        // With a non-null id, the repository flow is returned directly on the collector's context.
        return locationId?.let {
            mapboxFeaturesRepository.getMapboxFeatureDetail(locationId)
        } ?: flow {
            throw IllegalArgumentException("Locaton ID must not be null")
        }
    }
}
