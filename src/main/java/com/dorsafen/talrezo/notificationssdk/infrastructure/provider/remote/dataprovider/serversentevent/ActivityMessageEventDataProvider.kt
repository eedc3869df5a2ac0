/*
 * Adapts the generic server-sent-event provider to activity messages. The injected dependencies go
 * straight to the ServerSentEventDataProvider base, eventType is fixed to the ACTIVITY_MESSAGE
 * string, and parseEvent turns a raw ServerSentEventMessageResponse into an LBActivityMessage.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.dataprovider.serversentevent

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityMessage
import com.dorsafen.talrezo.notificationssdk.infrastructure.model.response.sse.ServerSentEventMessageResponse
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.sse.ServerSentEventService
import com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.AuthenticationDataProvider
import com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.DeviceIdDataProvider
import com.google.gson.Gson

import dagger.Lazy

import javax.inject.Inject
import javax.inject.Singleton

/**
 * There is one instance per Dagger component, and the service arrives as dagger.Lazy, so it is not
 * created until its first get().
 */
@Singleton
class ActivityMessageEventDataProvider @Inject constructor(
    authenticationDataProvider: AuthenticationDataProvider,
    deviceIdDataProvider: DeviceIdDataProvider,
    serverSentEventService: Lazy<ServerSentEventService>,
    gson: Gson
) : ServerSentEventDataProvider<LBActivityMessage>(
    authenticationDataProvider = authenticationDataProvider,
    serverSentEventService = serverSentEventService,
    deviceIdDataProvider = deviceIdDataProvider,
    gson = gson
) {

    companion object {
        private const val ACTIVITY_MESSAGE_EVENT_TYPE = "ACTIVITY_MESSAGE"
    }

    override val eventType: String = ACTIVITY_MESSAGE_EVENT_TYPE

    /**
     * Copies fields directly with no JSON parsing. A null title or content becomes an empty
     * string, and tag passes unchanged as activityId; for example, a null title with content
     * "Done" gives title "" and message "Done".
     */
    override fun parseEvent(serverSentEventMessageResponse: ServerSentEventMessageResponse): LBActivityMessage {
        return LBActivityMessage(
            title = serverSentEventMessageResponse.title ?: "",
            message = serverSentEventMessageResponse.content ?: "",
            activityId = serverSentEventMessageResponse.tag
        )
    }
}
