/*
 * Returns the repository's Cooltra proximity entity through an injectable use case, so callers
 * depend on this class instead of on IResourcesRepository.
 */
package com.dorsafen.talrezo.multiservices.domain.resources.usecase

import com.dorsafen.talrezo.multiservices.domain.resources.model.CooltraProximityResourcesEntity
import com.dorsafen.talrezo.multiservices.domain.resources.repository.IResourcesRepository

import javax.inject.Inject

class CooltraProximityUseCase @Inject constructor(
    private val resourcesRepository: IResourcesRepository
) {
    fun execute(): CooltraProximityResourcesEntity {
        return resourcesRepository.cooltraProximityEntity
    }
}
