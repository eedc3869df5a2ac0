/*
 * Loads an on-street park's detailed model and shifts the upstream flow onto the injected
 * dispatcher. The id, the optional coordinates, the license plate and the optional session id are
 * forwarded by name.
 */
package com.dorsafen.talrezo.parkingsdk.domain.streetparking.usecase

import com.dorsafen.talrezo.parkingsdk.domain.streetparking.repository.IStreetParkingRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

class GetOnStreetParkByIdUseCase @Inject constructor(
    private val repository: IStreetParkingRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Unlike GetAllOffStreetParksUseCase, no defaults apply here, so null coordinates and a null
     * session id reach the repository unchanged.
     */
    fun execute(
        onStreetParkId: Long,
        latitude: Double?,
        longitude: Double?,
        licensePlate: String,
        sessionId: Long?,
    ) =
        repository.getOnStreetParkById(
            onStreetParkId = onStreetParkId,
            latitude = latitude,
            longitude = longitude,
            licensePlate = licensePlate,
            sessionId = sessionId
        )
            .flowOn(dispatcher)
}
