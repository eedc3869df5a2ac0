/*
 * Wraps each traffic alert service call in a cold Flow, so a request runs only when a collector
 * subscribes and runs again on every new collection. The service is held through Dagger Lazy, so
 * it is created on the first get() and reused after that. Every flow is then passed to
 * mapThrowable with the traffic network mapper.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.provider.alert

import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.trafficsdk.infrastructure.common.TrafficNetworkThrowableMapper
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.api.TrafficAlertsService
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.request.alert.TrafficAlertApiRequest
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.alert.TrafficAlertApiResponse
import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class TrafficAlertsRemoteProvider @Inject constructor(
    private val service: Lazy<TrafficAlertsService>,
    private val networkThrowableMapper: TrafficNetworkThrowableMapper
) {

    /**
     * page and size go to the service unchanged, nulls included; the single emitted ApiPage is
     * what the service returns.
     */
    fun getTrafficAlerts(page: Int?, size: Int?): Flow<ApiPage<List<TrafficAlertApiResponse>>> {
        return flow { emit(service.get().getTrafficAlerts(page, size)) }
            .mapThrowable(networkThrowableMapper)
    }

    fun addTrafficAlert(requestBody: TrafficAlertApiRequest): Flow<TrafficAlertApiResponse> {
        return flow { emit(service.get().addTrafficAlert(requestBody)) }
            .mapThrowable(networkThrowableMapper)
    }

    fun updateTrafficAlertById(id: Long, requestBody: TrafficAlertApiRequest): Flow<TrafficAlertApiResponse> {
        return flow { emit(service.get().updateTrafficAlertById(id, requestBody)) }
            .mapThrowable(networkThrowableMapper)
    }

    fun removeTrafficAlertById(id: Long): Flow<Unit> {
        return flow {
            service.get().removeTrafficAlertById(id)
            // Unit is emitted only after the call returns, so one emission confirms removal; a
            // failed call emits nothing.
            emit(Unit)
        }
            .mapThrowable(networkThrowableMapper)
    }
}
