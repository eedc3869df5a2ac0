/*
 * Use case that exposes the repository's location-enabled Flow with its upstream moved onto the
 * injected dispatcher.
 */
package com.dorsafen.talrezo.parkingsdk.domain.location.usecase

import com.dorsafen.talrezo.parkingsdk.domain.location.repository.IAndroidLocationRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

class IsLocationEnabledUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val androidLocationRepository: IAndroidLocationRepository,
) {
    /**
     * The dispatcher applies only to upstream work; collectors keep their own context.
     */
    fun execute() = androidLocationRepository.isLocationEnabled().flowOn(ioDispatcher)
}
