/*
 * Supplies highway and direction lists to the domain by taking each list flow from the remote
 * provider and converting it with one of two mappers, one for highways and one for directions.
 * Neither method keeps state, and each call returns a new flow that does its work only when
 * collected.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.repository.highway

import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.DirectionModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayModel
import com.dorsafen.talrezo.trafficsdk.domain.repository.highway.IHighwaysRepository
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.highway.HighwayDirectionMapper
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.highway.HighwayMapper
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.provider.highway.HighwaysRemoteProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class HighwaysRepository @Inject constructor(
    private val remoteProvider: HighwaysRemoteProvider,
    private val highwayMapper: HighwayMapper,
    private val highwayDirectionMapper: HighwayDirectionMapper
) : IHighwaysRepository {

    override fun getAvailableHighways(): Flow<List<HighwayModel>> {
        return remoteProvider.getAvailableHighways()
            .map { highways -> highwayMapper.mapToHighwayModelList(highways) }
    }

    /**
     * highwayId goes to the provider unchanged, and each emitted list is converted whole in one
     * mapper call.
     */
    override fun getAvailableHighwayDirections(highwayId: Long): Flow<List<DirectionModel>> {
        return remoteProvider.getAvailableHighwayDirections(highwayId)
            .map { highwayDirections ->
                highwayDirectionMapper.mapToHighwayDirectionModelList(highwayDirections)
            }
    }
}
