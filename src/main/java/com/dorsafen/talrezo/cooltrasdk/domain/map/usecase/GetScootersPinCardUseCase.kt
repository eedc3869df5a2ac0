/*
 * Builds pin card models for the given offers around a position by delegating to the map
 * repository on the injected dispatcher.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.usecase

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.PinCardModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.repository.IMapRepository
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.Offers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetScootersPinCardUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val mapRepository: IMapRepository
) {

    /**
     * All five arguments pass through unchanged, so proximity validation and its radius are
     * handled by the repository, not here.
     */
    fun execute(offers: List<Offers>, latitude: Double, longitude: Double, shouldValidateProximity: Boolean, proximityRadius: Long): Flow<List<PinCardModel>> {
        return mapRepository.getScootersPinCard(offers, latitude, longitude, shouldValidateProximity, proximityRadius).flowOn(dispatcher)
    }
}
