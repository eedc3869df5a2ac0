/*
 * Wraps the geocode repository so the reverse-geocode Flow does its upstream work on the injected
 * dispatcher.
 */
package com.dorsafen.talrezo.parkingsdk.domain.geocode.usecase

import com.dorsafen.talrezo.parkingsdk.domain.geocode.repository.IGeocodeRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

internal class GetAddressFromCoordinatesUseCase @Inject constructor(
    private val repository: IGeocodeRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * flowOn changes only where upstream emission runs; the collector keeps its own context, and
     * nothing starts until collection.
     */
    fun execute(latitude: Double, longitude: Double) = repository
        .getAddressFromCoordinates(
            latitude = latitude,
            longitude = longitude
        )
        .flowOn(dispatcher)
}
