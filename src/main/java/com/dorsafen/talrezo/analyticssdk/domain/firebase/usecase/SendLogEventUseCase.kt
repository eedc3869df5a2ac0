/*
 * Sends a raw event name with optional string parameters to the event repository, with no mapper
 * involved.
 */
package com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase

import com.dorsafen.talrezo.analyticssdk.domain.firebase.repository.IEventRepository

import javax.inject.Inject

class SendLogEventUseCase @Inject constructor(
    private val eventRepository: IEventRepository
) {
    /**
     * A null params map is passed through unchanged.
     */
    fun execute(
        eventName: String,
        params: Map<String, String>?
    ) {
        return eventRepository.sendEvent(eventName, params)
    }
}
