/*
 * Exposes the list of highways, and the directions of one highway, as flows from the traffic
 * services manager. Each flow passes through mapThrowable with the network throwable mapper, so
 * failures reach collectors as mapped errors.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.highway

import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.multiservices.infrastructure.common.ConvergenceNetworkThrowableMapper
import com.dorsafen.talrezo.trafficsdk.application.TrafficServicesManager
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.DirectionModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.highway.HighwayModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class HighwaysRemoteProvider @Inject constructor(
    private val trafficServicesManager: TrafficServicesManager,
    private val networkThrowableMapper: ConvergenceNetworkThrowableMapper
) {
    fun getAvailableHighways(): Flow<List<HighwayModel>> {
        return trafficServicesManager.getAvailableHighways().mapThrowable(networkThrowableMapper)
    }

    /**
     * The highwayId goes to the manager unchanged, with no range check here.
     */
    fun getAvailableHighwayDirections(highwayId: Long): Flow<List<DirectionModel>> {
        return trafficServicesManager.getAvailableHighwayDirections(highwayId).mapThrowable(networkThrowableMapper)
    }
}
