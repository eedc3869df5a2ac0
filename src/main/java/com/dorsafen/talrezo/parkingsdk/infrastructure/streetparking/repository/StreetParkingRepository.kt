/*
 * Exposes street-parking lookups by forwarding every call, with its arguments unchanged, to the
 * injected remote provider and returning the provider's Flow as is. No mapping, caching or state
 * is added here, so results, errors and threading all come from the provider.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OffStreetParkDetailedModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OffStreetParkModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OffStreetParkType
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OnStreetParkDetailedModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.ParkServiceDetailedModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.repository.IStreetParkingRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.streetparking.provider.StreetParkingRemoteProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * The constructor is internal, so code outside this module gets instances only through injection.
 */
class StreetParkingRepository @Inject internal constructor(
    private val streetParkingRemoteProvider: StreetParkingRemoteProvider
): IStreetParkingRepository {

    /**
     * A null type, page and size are passed straight through; any paging base or filtering rule is
     * the provider's.
     */
    override fun getAllOffStreetParks(
        type: OffStreetParkType?,
        page: Int,
        size: Int
    ): Flow<PageEntity<List<OffStreetParkModel>>> {
        return streetParkingRemoteProvider.getAllOffStreetParks(type, page, size)
    }

    override fun getOffStreetParkById(
        offStreetParkId: Long
    ): Flow<OffStreetParkDetailedModel> {
        return streetParkingRemoteProvider.getOffStreetParkById(offStreetParkId)
    }

    override fun getOffStreetServiceById(
        offStreetServiceId: Long
    ): Flow<ParkServiceDetailedModel> {
        return streetParkingRemoteProvider.getOffStreetServiceById(offStreetServiceId)
    }

    /**
     * Only the license plate is required; the nullable location and session id are handed on as
     * null when absent.
     */
    override fun getOnStreetParkById(
        onStreetParkId: Long,
        latitude: Double?,
        longitude: Double?,
        licensePlate: String,
        sessionId: Long?,
    ): Flow<OnStreetParkDetailedModel> {
        return streetParkingRemoteProvider.getOnStreetParkById(onStreetParkId, latitude, longitude, licensePlate, sessionId)
    }
}
