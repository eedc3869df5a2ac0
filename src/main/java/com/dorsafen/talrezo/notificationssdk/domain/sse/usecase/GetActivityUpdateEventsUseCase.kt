/*
 * Exposes the repository's activity step update stream, with its upstream work moved onto the
 * injected dispatcher.
 */
package com.dorsafen.talrezo.notificationssdk.domain.sse.usecase

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.talrezo.notificationssdk.domain.sse.repository.ISseNotificationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetActivityUpdateEventsUseCase @Inject constructor(
    private val sseNotificationRepository: ISseNotificationRepository,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * flowOn moves only the repository flow's upstream emission onto ioDispatcher; the collector
     * keeps its own context, and nothing runs until the flow is collected.
     */
    fun execute(): Flow<LBActivityStep> = sseNotificationRepository.activityUpdateEvents.flowOn(ioDispatcher)
}
