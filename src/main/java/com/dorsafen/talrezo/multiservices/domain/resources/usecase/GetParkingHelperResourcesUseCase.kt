/*
 * Returns the repository's parking helper entity through an injectable use case, so callers depend
 * on this class instead of on IResourcesRepository directly.
 */
package com.dorsafen.talrezo.multiservices.domain.resources.usecase

import com.dorsafen.talrezo.multiservices.domain.resources.model.ParkingHelperResourcesEntity
import com.dorsafen.talrezo.multiservices.domain.resources.repository.IResourcesRepository

import javax.inject.Inject

class GetParkingHelperResourcesUseCase @Inject constructor(
    private val resourcesRepository: IResourcesRepository
){
    fun execute(): ParkingHelperResourcesEntity {
        return resourcesRepository.parkingHelperEntity
    }
}
