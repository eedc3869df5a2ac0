/*
 * Converts ACTIVITY_UPDATE server-sent events into LBActivityStep values for the shared
 * ServerSentEventDataProvider base: the event's metadata string is read as JSON into an
 * ActivityStepApiResponse, then mapped to the domain step with mapToLBActivityStep.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider.serversentevent

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.provisionmanager.mapToLBActivityStep
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.ServerSentEventMessageResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.ActivityStepApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.sse.LinkBeyondServerSentEventService
import com.google.gson.Gson

class ActivityUpdateEventDataProvider(
    linkBeyondServerSentEventService: LinkBeyondServerSentEventService
) : ServerSentEventDataProvider<LBActivityStep>(linkBeyondServerSentEventService) {

    override val eventType: String = ACTIVITY_UPDATE_EVENT_TYPE

    override fun parseEvent(
        serverSentEventMessageResponse: ServerSentEventMessageResponse
    ): LBActivityStep {
        // A new Gson instance is built on every event; Gson throws JsonSyntaxException on
        // malformed metadata, and nothing here catches it, so the exception reaches whoever calls
        // parseEvent.
        val activityStepApiResponse = Gson().fromJson<ActivityStepApiResponse>(
            serverSentEventMessageResponse.metadata, ActivityStepApiResponse::class.java
        )

        return activityStepApiResponse.mapToLBActivityStep()
    }

    companion object {
        private const val ACTIVITY_UPDATE_EVENT_TYPE = "ACTIVITY_UPDATE"
    }
}
