/*
 * Replaces the traffic alert identified by id with the given request model through the alerts
 * repository, and moves that work onto the injected dispatcher.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.alert

import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertRequestModel
import com.dorsafen.talrezo.trafficsdk.domain.repository.alert.ITrafficAlertsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class UpdateTrafficAlertByIdUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val alertsRepository: ITrafficAlertsRepository
) {
    /**
     * The id is not checked here; it reaches the repository unchanged, and the flow emits the
     * repository's updated alert.
     */
    fun execute(id: Long, alert: TrafficAlertRequestModel): Flow<TrafficAlertModel> {
        return alertsRepository
            .updateTrafficAlertById(id, alert)
            .flowOn(ioDispatcher)
    }
}
