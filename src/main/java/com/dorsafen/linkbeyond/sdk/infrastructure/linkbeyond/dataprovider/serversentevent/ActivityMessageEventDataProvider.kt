/*
 * Converts server-sent events of the ACTIVITY_MESSAGE type into LBActivityMessage values by
 * supplying the event type and parse step to the shared ServerSentEventDataProvider base, which is
 * handed the LinkBeyondServerSentEventService.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider.serversentevent

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityMessage
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.ServerSentEventMessageResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.sse.LinkBeyondServerSentEventService

class ActivityMessageEventDataProvider(
    linkBeyondServerSentEventService: LinkBeyondServerSentEventService
) : ServerSentEventDataProvider<LBActivityMessage>(linkBeyondServerSentEventService) {

    override val eventType: String = ACTIVITY_MESSAGE_EVENT_TYPE

    override fun parseEvent(
        serverSentEventMessageResponse: ServerSentEventMessageResponse
    ): LBActivityMessage {
        // Null content or title becomes an empty string, so both text fields are always set; tag
        // is passed through unchanged as the activity id.
        return LBActivityMessage(
            message = serverSentEventMessageResponse.content.orEmpty(),
            activityId = serverSentEventMessageResponse.tag,
            title = serverSentEventMessageResponse.title.orEmpty(),
        )
    }

    companion object {
        private const val ACTIVITY_MESSAGE_EVENT_TYPE = "ACTIVITY_MESSAGE"
    }
}
