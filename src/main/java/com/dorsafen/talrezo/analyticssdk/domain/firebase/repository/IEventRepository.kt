/*
 * Declares two ways to send an event: a typed Event with its matching mapper, or a bare name.
 */
package com.dorsafen.talrezo.analyticssdk.domain.firebase.repository

import com.dorsafen.talrezo.analyticssdk.domain.event.Event
import com.dorsafen.talrezo.analyticssdk.domain.event.EventMapper

interface IEventRepository {
    /**
     * T ties the mapper to the event's type, so a mismatched pair fails to compile.
     */
    fun <T : Event> sendEvent(event: T, eventMapper: EventMapper<T>)

    /**
     * params is nullable, so callers may send a name with no parameters.
     */
    fun sendEvent(eventName: String, params: Map<String, String>?)
}
