/*
 * Adapts the generic server-sent-event provider to activity step updates. Dependencies go straight
 * to the ServerSentEventDataProvider base, eventType is fixed to the ACTIVITY_UPDATE string, and
 * parseEvent decodes the event's metadata into an LBActivityStep using the gson property inherited
 * from the base.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.dataprovider.serversentevent

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.provisionmanager.mapToLBActivityStep
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata.ActivityStepApiResponse
import com.dorsafen.talrezo.notificationssdk.infrastructure.model.response.sse.ServerSentEventMessageResponse
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.sse.ServerSentEventService
import com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.AuthenticationDataProvider
import com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.DeviceIdDataProvider
import com.google.gson.Gson

import dagger.Lazy

import javax.inject.Inject
import javax.inject.Singleton

/**
 * There is one instance per Dagger component, and the event service arrives as dagger.Lazy, so it
 * is not constructed until first requested.
 */
@Singleton
class ActivityUpdateEventDataProvider @Inject constructor(
    authenticationDataProvider: AuthenticationDataProvider,
    deviceIdDataProvider: DeviceIdDataProvider,
    serverSentEventService: Lazy<ServerSentEventService>,
    gson: Gson
) : ServerSentEventDataProvider<LBActivityStep>(
    authenticationDataProvider = authenticationDataProvider,
    serverSentEventService = serverSentEventService,
    deviceIdDataProvider = deviceIdDataProvider,
    gson = gson
) {

    companion object {
        private const val ACTIVITY_UPDATE_EVENT_TYPE = "ACTIVITY_UPDATE"
    }

    override val eventType: String = ACTIVITY_UPDATE_EVENT_TYPE

    /**
     * Only metadata is read, and title, content and tag are ignored. Metadata is deserialized as
     * ActivityStepApiResponse JSON and then mapped to the domain type; malformed JSON makes Gson
     * throw JsonSyntaxException, which is not caught here.
     */
    override fun parseEvent(serverSentEventMessageResponse: ServerSentEventMessageResponse): LBActivityStep {
        return gson.fromJson(
            serverSentEventMessageResponse.metadata,
            ActivityStepApiResponse::class.java
        ).mapToLBActivityStep()
    }
}
