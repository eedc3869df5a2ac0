/*
 * Declares the contract for listing the available highways and, for a given highway id, that
 * highway's available directions, both delivered as Flows of lists.
 */
package com.dorsafen.talrezo.trafficsdk.domain.repository.highway

import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.DirectionModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayModel
import kotlinx.coroutines.flow.Flow

interface IHighwaysRepository {
    fun getAvailableHighways(): Flow<List<HighwayModel>>
    fun getAvailableHighwayDirections(highwayId: Long): Flow<List<DirectionModel>>
}
