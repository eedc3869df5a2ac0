/*
 * Reads the estimated price delay from the resources repository and returns it unchanged, without
 * switching threads.
 */
package com.dorsafen.talrezo.echargingsdk.domain.resources.usecase.estimatedprice

import com.dorsafen.talrezo.echargingsdk.domain.resources.repository.IResourcesRepository

import javax.inject.Inject

class GetEstimatedPriceDelayUseCase @Inject constructor(
    private val energyRepository: IResourcesRepository
) {
    fun execute(): Long = energyRepository.estimatedPriceDelay
}
