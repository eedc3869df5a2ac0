/*
 * Forwards a typed event and its mapper to the injected event repository.
 */
package com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase

import com.dorsafen.talrezo.analyticssdk.domain.event.Event
import com.dorsafen.talrezo.analyticssdk.domain.event.EventMapper
import com.dorsafen.talrezo.analyticssdk.domain.firebase.repository.IEventRepository

import javax.inject.Inject

class SendEventUseCase @Inject constructor(
    private val eventRepository: IEventRepository
) {

    /**
     * The bound on T makes the compiler check that the mapper matches the event's own type.
     */
    fun <T : Event> execute(event: T, eventMapper: EventMapper<T>) {
        return eventRepository.sendEvent(event, eventMapper)
    }

}
