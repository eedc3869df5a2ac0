/*
 * Implements the traffic alerts repository contract on top of the remote provider, converting
 * between domain and API shapes at that boundary. Outgoing request models go through the request
 * mapper before the provider is called. Each API response the provider emits is mapped into a
 * domain model inside the returned flow, so that mapping runs once per emission. Deletion is
 * passed through with no mapping at all.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.repository.alert

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertRequestModel
import com.dorsafen.talrezo.trafficsdk.domain.repository.alert.ITrafficAlertsRepository
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.alert.TrafficAlertMapper
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.alert.TrafficAlertRequestMapper
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.provider.alert.TrafficAlertsRemoteProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class TrafficAlertsRepository @Inject constructor(
    private val trafficAlertsRemoteProvider: TrafficAlertsRemoteProvider,
    private val trafficAlertMapper: TrafficAlertMapper,
    private val trafficAlertRequestMapper: TrafficAlertRequestMapper
) : ITrafficAlertsRepository {

    override fun getTrafficAlerts(
        page: Int?,
        size: Int?,
    ): Flow<PageEntity<List<TrafficAlertModel>>> {
        // Both paging arguments may be null and are forwarded as they are. Each emitted page is
        // handed whole to mapPage, which turns it into the PageEntity of domain alerts.
        return trafficAlertsRemoteProvider.getTrafficAlerts(page, size).map {
            trafficAlertMapper.mapPage(it)
        }
    }

    override fun addTrafficAlert(
        requestBody: TrafficAlertRequestModel
    ): Flow<TrafficAlertModel> {
        // The request body is mapped as soon as this function runs, before the flow is collected;
        // only the response mapping waits for an emission.
        return trafficAlertsRemoteProvider.addTrafficAlert(
            trafficAlertRequestMapper.mapToTrafficAlertApiRequest(requestBody)
        ).map { trafficAlertMapper.mapToTrafficAlertModel(it) }
    }

    override fun updateTrafficAlertById(
        id: Long,
        requestBody: TrafficAlertRequestModel,
    ): Flow<TrafficAlertModel> {
        // Uses the same mapping as addTrafficAlert, with the id passed to the provider separately
        // from the mapped request body.
        return trafficAlertsRemoteProvider.updateTrafficAlertById(
            id,
            trafficAlertRequestMapper.mapToTrafficAlertApiRequest(requestBody)
        ).map { trafficAlertMapper.mapToTrafficAlertModel(it) }
    }

    /**
     * Returns the provider's flow directly, because a Unit emission has nothing to convert.
     */
    override fun removeTrafficAlertById(
        id: Long,
    ): Flow<Unit> = trafficAlertsRemoteProvider.removeTrafficAlertById(id)
}
