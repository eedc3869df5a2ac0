package com.dorsafen.talrezo.multiservices.domain.highway.repository

import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.DirectionModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayModel
import kotlinx.coroutines.flow.Flow

/**
 * Highway lookups exposed as flows; the use cases wrapping this repository pick the dispatcher
 * through flowOn.
 */
interface IHighwaysRepository {

    /**
     * Returns a list of the available highways
     */
    fun getAvailableHighways(): Flow<List<HighwayModel>>

    /**
     * Returns a list of the available directions for the specified highway
     */
    fun getAvailableHighwayDirections(
        highwayId: Long
    ): Flow<List<DirectionModel>>
}
