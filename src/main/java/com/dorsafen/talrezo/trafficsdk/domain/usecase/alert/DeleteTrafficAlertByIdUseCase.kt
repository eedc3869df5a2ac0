/*
 * Removes a traffic alert by id through the alerts repository, with the repository flow moved onto
 * the injected dispatcher; the Flow<Unit> carries no data, so collectors learn only of completion
 * or an error.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.alert

import com.dorsafen.talrezo.trafficsdk.domain.repository.alert.ITrafficAlertsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class DeleteTrafficAlertByIdUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val alertsRepository: ITrafficAlertsRepository
) {
    fun execute(
        id: Long,
    ): Flow<Unit> {
        return alertsRepository
            .removeTrafficAlertById(id)
            .flowOn(ioDispatcher)
    }
}
