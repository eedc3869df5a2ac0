/*
 * Fetches the highway list and one highway's directions from the remote highways service, each as
 * a cold flow that emits once and routes failures through mapThrowable.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.provider.highway

import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.trafficsdk.infrastructure.common.TrafficNetworkThrowableMapper
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.api.HighwaysService
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.highway.DirectionApiResponse
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.highway.HighwayApiResponse
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HighwaysRemoteProvider @Inject constructor(
    private val service: Lazy<HighwaysService>,
    private val networkThrowableMapper: TrafficNetworkThrowableMapper
) {
    fun getAvailableHighways(): Flow<List<HighwayApiResponse>> {
        return flow {
            // The Lazy service is resolved here, at collection time, so building the flow makes no
            // request and each collection makes one.
            emit(service.get().getAvailableHighways())
        }.mapThrowable(networkThrowableMapper)
    }

    fun getAvailableHighwayDirections(highwayId: Long): Flow<List<DirectionApiResponse>> {
        return flow {
            // highwayId goes to the service without checks, and an empty list is emitted as it is.
            emit(service.get().getAvailableHighwayDirections(highwayId))
        }.mapThrowable(networkThrowableMapper)
    }
}
