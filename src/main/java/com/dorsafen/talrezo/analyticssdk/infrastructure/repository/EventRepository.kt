/*
 * Routes analytics events to three providers. Both public sendEvent overloads end in
 * sendEventToAnalytics: the raw overload passes the name and params as given, while the typed
 * overload first turns a domain Event into an EventModel through the mapper the caller supplies.
 * The repository holds no state of its own, and each call goes to the Google, Salesforce and
 * Singular providers one after another in that fixed order.
 */
package com.dorsafen.talrezo.analyticssdk.infrastructure.repository

import com.dorsafen.talrezo.analyticssdk.domain.event.Event
import com.dorsafen.talrezo.analyticssdk.domain.event.EventMapper
import com.dorsafen.talrezo.analyticssdk.domain.event.EventModel
import com.dorsafen.talrezo.analyticssdk.domain.firebase.repository.IEventRepository
import com.dorsafen.talrezo.analyticssdk.infrastructure.provider.GoogleAnalyticsDataProvider
import com.dorsafen.talrezo.analyticssdk.infrastructure.provider.SalesforceAnalyticsDataProvider
import com.dorsafen.talrezo.analyticssdk.infrastructure.provider.SingularAnalyticsDataProvider

import javax.inject.Inject

internal class EventRepository @Inject constructor(
    private val googleAnalyticsDataProvider: GoogleAnalyticsDataProvider,
    private val salesforceAnalyticsDataProvider: SalesforceAnalyticsDataProvider,
    private val singularAnalyticsDataProvider: SingularAnalyticsDataProvider
) : IEventRepository {
    /**
     * Null params are passed on unchanged; this class does not swap in an empty map.
     */
    override fun sendEvent(eventName: String, params: Map<String, String>?) {
        sendEventToAnalytics(
            event = eventName,
            params = params
        )
    }

    override fun <T : Event> sendEvent(
        event: T,
        eventMapper: EventMapper<T>
    ) {
        // Only the model's name and params reach the providers, so any other data on the event
        // gets through only if mapEvent puts it into those two fields.
        val model: EventModel = eventMapper.mapEvent(event = event)
        sendEventToAnalytics(
            event = model.name,
            params = model.params
        )
    }

    // Forwards the event to every analytics provider
    private fun sendEventToAnalytics(
        event: String,
        params: Map<String, String>?
    ) {
        // There is no catch here, so if one provider call throws, the providers after it in this
        // sequence are not called for that event.
        googleAnalyticsDataProvider.sendEvent(
            eventName = event,
            params = params
        )

        salesforceAnalyticsDataProvider.sendEvent(
            eventName = event,
            params = params
        )

        singularAnalyticsDataProvider.sendEvent(
            eventName = event,
            params = params
        )
    }
}
