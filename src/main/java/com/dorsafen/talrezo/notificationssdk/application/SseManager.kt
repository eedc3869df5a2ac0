/*
 * Streams activity step updates and activity messages from two use cases, and moves the upstream
 * work of each Flow onto the injected dispatcher with flowOn.
 */
package com.dorsafen.talrezo.notificationssdk.application

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityMessage
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.talrezo.notificationssdk.domain.sse.usecase.GetActivityMessageEventsUseCase
import com.dorsafen.talrezo.notificationssdk.domain.sse.usecase.GetActivityUpdateEventsUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class SseManager @Inject constructor(
    private val getActivityUpdateEventsUseCase: GetActivityUpdateEventsUseCase,
    private val getActivityMessageEventsUseCase: GetActivityMessageEventsUseCase,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * flowOn changes only the context of the upstream use-case Flow; collectors keep receiving
     * values in their own coroutine context, so a caller on the main thread still receives them
     * there.
     */
    fun getActivityUpdateEvents(): Flow<LBActivityStep> =
        getActivityUpdateEventsUseCase.execute().flowOn(ioDispatcher)

    fun getActivityMessageEvents(): Flow<LBActivityMessage> =
        getActivityMessageEventsUseCase.execute().flowOn(ioDispatcher)
}
