/*
 * Loads one page of traffic alerts from the alerts repository and runs the repository flow on the
 * injected dispatcher.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.alert

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertModel
import com.dorsafen.talrezo.trafficsdk.domain.repository.alert.ITrafficAlertsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetTrafficAlertsUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val alertsRepository: ITrafficAlertsRepository
) {
    fun execute(
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<TrafficAlertModel>>> {
        // Page and size go to the repository as given, null included; any defaulting or range
        // checking happens there, not here.
        return alertsRepository
            .getTrafficAlerts(page, size)
            .flowOn(ioDispatcher)
    }
}
