/*
 * Declares the contract for reading and changing traffic alerts; every operation returns a Flow,
 * which the alert use cases move onto their IO dispatcher with flowOn.
 */
package com.dorsafen.talrezo.trafficsdk.domain.repository.alert

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertRequestModel
import kotlinx.coroutines.flow.Flow

interface ITrafficAlertsRepository {
    /**
     * Both paging arguments are nullable, and GetTrafficAlertsUseCase passes them through
     * unchanged.
     */
    fun getTrafficAlerts(
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<TrafficAlertModel>>>

    fun addTrafficAlert(
        requestBody: TrafficAlertRequestModel,
    ): Flow<TrafficAlertModel>

    fun updateTrafficAlertById(
        id: Long,
        requestBody: TrafficAlertRequestModel,
    ): Flow<TrafficAlertModel>

    fun removeTrafficAlertById(id: Long): Flow<Unit>
}
