/*
 * Turns the shared server-sent-event service's stream into typed events for one event type. Each
 * collection of the flow filters messages by eventType, decodes their JSON into
 * ServerSentEventMessageResponse, passes the result to the subclass's parseEvent and sends the
 * value downstream. A second collector watches connection status and ends the flow when the
 * service reports DISCONNECTED. A per-instance counter of open flows decides when to connect
 * (first flow, or after a disconnect) and when to disconnect (last flow closed).
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.dataprovider.serversentevent

import com.dorsafen.talrezo.notificationssdk.infrastructure.model.response.sse.ServerSentEventMessageResponse
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.sse.ServerSentEventDisconnectedThrowable
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.sse.ServerSentEventService
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.sse.ServerSentEventStatus
import com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.AuthenticationDataProvider
import com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.DeviceIdDataProvider
import com.google.gson.Gson
import dagger.Lazy
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class ServerSentEventDataProvider<out T>(
    private val authenticationDataProvider: AuthenticationDataProvider,
    private val deviceIdDataProvider: DeviceIdDataProvider,
    internal val serverSentEventService: Lazy<ServerSentEventService>,
    protected val gson: Gson
) {
    companion object {
        private const val LOG_TAG = "ServerSentEvent"
    }

    abstract val eventType: String

    internal var isDebug = false
    /**
     * Counts flows currently open on this instance. It goes up once both collectors are launched
     * and down in awaitClose.
     */
    private var numberOfConnections = 0

    /**
     * Maps a decoded response to T. Anything thrown here is caught and logged by getEventFlow, so
     * that event is dropped and the flow keeps running.
     */
    abstract fun parseEvent(serverSentEventMessageResponse: ServerSentEventMessageResponse): T

    fun getEventFlow(): Flow<T> = callbackFlow {
        if (isDebug) Timber.tag(LOG_TAG)
            .d("eventType $eventType || eventFlow created; provider instance: $this")

        // Both jobs run in the producer scope, so they end when the flow closes, even apart from
        // the explicit cancels in awaitClose.
        val messagesJob = launch {
            serverSentEventService.get().messagesFlow
                .filter { serverSentEventMessageEvent ->
                    serverSentEventMessageEvent.event == eventType
                }
                .collect { serverSentEventMessageEvent ->
                    try {
                        if (isDebug) Timber.tag(LOG_TAG)
                            .d("eventType $eventType || serverSentEventMessageResponse message: ${serverSentEventMessageEvent.message}")

                        val serverSentEventMessageResponse = gson.fromJson(
                            serverSentEventMessageEvent.message,
                            ServerSentEventMessageResponse::class.java
                        )

                        // trySend does not suspend and its result is not checked, so a value the
                        // channel cannot accept is lost.
                        trySend(parseEvent(serverSentEventMessageResponse))
                    } catch (throwable: Throwable) {
                        Timber.tag(LOG_TAG).w(throwable)
                    }
                }
        }

        val statusJob = launch {
            serverSentEventService.get().statusFlow.collect { status ->
                try {
                    if (isDebug) Timber.tag(LOG_TAG).d("eventType $eventType || status $status")

                    if (status == ServerSentEventStatus.DISCONNECTED) {
                        val message = "SSE disconnected"
                        // Cancelling the producer scope runs the awaitClose block and ends
                        // collection with the disconnect throwable as the cause.
                        this@callbackFlow.cancel(message, ServerSentEventDisconnectedThrowable(message))
                    }
                } catch (throwable: Throwable) {
                    Timber.tag(LOG_TAG).w(throwable)
                }
            }
        }

        ++numberOfConnections
        if (isDebug) {
            Timber.tag(LOG_TAG).d("eventType $eventType || job instance? $messagesJob}")
            Timber.tag(LOG_TAG)
                .d("eventType $eventType || numberOfConnections after increment: $numberOfConnections")
        }

        // For example, the first collector makes the count 1 and connects. A second collector
        // makes it 2 and reuses the connection unless the status is DISCONNECTED. first() suspends
        // until a user id is emitted.
        if (numberOfConnections == 1 || serverSentEventService.get().status == ServerSentEventStatus.DISCONNECTED) {
            if (isDebug) Timber.tag(LOG_TAG).d("eventType $eventType || connect")
            serverSentEventService.get().connect(
                authenticationDataProvider.getUserId().first(),
                deviceIdDataProvider.getDeviceId(),
                eventType
            )
        }

        // Suspends until the collector stops or the scope is cancelled. With two open flows,
        // closing them takes the count from 2 to 1 with no disconnect, then from 1 to 0, which
        // disconnects.
        awaitClose {
            messagesJob.cancel()
            statusJob.cancel()
            --numberOfConnections
            if (isDebug) Timber.tag(LOG_TAG)
                .d("eventType $eventType || numberOfConnections after decrement: $numberOfConnections")

            if (numberOfConnections == 0) {
                if (isDebug) Timber.tag(LOG_TAG).d("eventType $eventType || disconnect")
                serverSentEventService.get().disconnect(eventType)
            }
        }
    }
}
