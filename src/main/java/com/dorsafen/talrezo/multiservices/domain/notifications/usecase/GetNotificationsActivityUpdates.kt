/*
 * Exposes the repository's activity step stream with its upstream moved onto the injected
 * dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.notifications.usecase

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.talrezo.multiservices.domain.notifications.repository.INotificationsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetNotificationsActivityUpdates @Inject constructor(
    private val notificationsRepository: INotificationsRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun execute(): Flow<LBActivityStep> {
        // flowOn affects only the repository's upstream operators; anything the collector chains
        // after execute() still runs in the collector's own context.
        return notificationsRepository.activityUpdates
            .flowOn(ioDispatcher)
    }
}
