/*
 * Declares the data source contract for street parking: a paged list of off-street parks, single
 * off-street parks, their services and on-street parks, each returned as a Flow. The use cases in
 * this package wrap each method with flowOn.
 */
package com.dorsafen.talrezo.parkingsdk.domain.streetparking.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OffStreetParkDetailedModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OffStreetParkModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OffStreetParkType
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OnStreetParkDetailedModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.ParkServiceDetailedModel
import kotlinx.coroutines.flow.Flow

interface IStreetParkingRepository {
    /**
     * Page and size are passed through unchanged; GetAllOffStreetParksUseCase supplies 1 and 100
     * when callers omit them.
     */
    fun getAllOffStreetParks(
        type: OffStreetParkType?,
        page: Int,
        size: Int,
    ): Flow<PageEntity<List<OffStreetParkModel>>>

    fun getOffStreetParkById(
        offStreetParkId: Long,
    ): Flow<OffStreetParkDetailedModel>

    fun getOffStreetServiceById(
        offStreetServiceId: Long,
    ): Flow<ParkServiceDetailedModel>

    /**
     * The license plate is required, while the coordinates and session id may be null.
     */
    fun getOnStreetParkById(
        onStreetParkId: Long,
        latitude: Double?,
        longitude: Double?,
        licensePlate: String,
        sessionId: Long?,
    ): Flow<OnStreetParkDetailedModel>
}
