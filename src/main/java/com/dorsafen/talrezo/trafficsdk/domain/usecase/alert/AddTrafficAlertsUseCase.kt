/*
 * Creates a traffic alert by handing the request model to the alerts repository and running the
 * repository's flow on the injected dispatcher.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.alert

import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertRequestModel
import com.dorsafen.talrezo.trafficsdk.domain.repository.alert.ITrafficAlertsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class AddTrafficAlertsUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val alertsRepository: ITrafficAlertsRepository
) {
    fun execute(
        alert: TrafficAlertRequestModel,
    ): Flow<TrafficAlertModel> {
        // flowOn changes only the context of the upstream repository flow; collection and any
        // downstream operators stay on the collector's own context.
        return alertsRepository
            .addTrafficAlert(alert)
            .flowOn(ioDispatcher)
    }
}
