/*
 * Serves highway lookups to the domain by delegating both reads to HighwaysRemoteProvider and
 * returning its Flows as they are, with no caching or state here.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository.highway

import com.dorsafen.talrezo.multiservices.domain.highway.repository.IHighwaysRepository
import com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.highway.HighwaysRemoteProvider
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.DirectionModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class HighwaysRepository @Inject constructor(
    private val remoteProvider: HighwaysRemoteProvider
) : IHighwaysRepository {
    override fun getAvailableHighways(): Flow<List<HighwayModel>> = remoteProvider.getAvailableHighways()

    /**
     * highwayId is forwarded by name without checks, so an unknown id gets whatever result the
     * provider gives it.
     */
    override fun getAvailableHighwayDirections(
        highwayId: Long
    ): Flow<List<DirectionModel>> = remoteProvider.getAvailableHighwayDirections(highwayId = highwayId)
}
