/*
 * Turns a shared server-sent event stream into a typed Flow for one event type, with subclasses
 * supplying the type name and the parser. Each collection of getEventFlow subscribes to the
 * service's message and status streams, decodes matching messages into values of T, and emits
 * them. A per-instance counter of open flows decides when to connect the service and when to
 * disconnect it. A DISCONNECTED status ends every open flow, with a
 * ServerSentEventDisconnectedThrowable as the cause.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider.serversentevent

import android.util.Log
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.ServerSentEventMessageResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.sse.LinkBeyondServerSentEventService
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.sse.ServerSentEventDisconnectedThrowable
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.sse.ServerSentEventStatus
import com.google.gson.Gson
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

abstract class ServerSentEventDataProvider<T : Any>(
    private val linkBeyondServerSentEventService: LinkBeyondServerSentEventService
) {

    companion object {
        private const val LOG_TAG = "ServerSentEvent"
    }

    /**
     * Counts this instance's flows that have started but not yet closed; only awaitClose lowers
     * it.
     */
    private var numberOfConnections = 0

    internal val isDebug = false

    abstract val eventType: String

    abstract fun parseEvent(serverSentEventMessageResponse: ServerSentEventMessageResponse): T

    /**
     * Each collection builds a fresh producer, and cancelling the collector runs the awaitClose
     * block.
     */
    fun getEventFlow(): Flow<T> = callbackFlow {
        logd {
            "eventType $eventType || eventFlow created; provider instance: $this@ServerSentEventDataProvider"
        }
        logd {
            "eventType $eventType || eventFlow created; producer instance: $this"
        }
        val job = launch {
            linkBeyondServerSentEventService.messagesFlow
                .filter { it.event == eventType }
                .collect {
                    try {
                        logd {
                            "eventType $eventType || serverSentEventMessageResponse message: ${it.message}"
                        }
                        // The raw message text is JSON, decoded here into the response before the
                        // subclass parser sees it.
                        val serverSentEventMessageResponse = Gson().fromJson(
                            it.message,
                            ServerSentEventMessageResponse::class.java
                        )
                        // trySend does not suspend, so when the channel buffer is full the value
                        // is dropped and the failed result is ignored.
                        trySend(
                            parseEvent(
                                serverSentEventMessageResponse = serverSentEventMessageResponse
                            )
                        )
                    } catch (e: Throwable) {
                        // A message that fails to decode or parse is printed and skipped, and the
                        // flow keeps collecting.
                        e.printStackTrace()
                    }
                }
        }

        val serviceStatusJob = launch {
            linkBeyondServerSentEventService.statusFlow
                .collect {
                    try {

                        logd {
                            "eventType $eventType || status $it"
                        }
                        if (it == ServerSentEventStatus.DISCONNECTED) {
                            // Closes the whole callback flow, not only this collecting job
                            this@callbackFlow.cancel(
                                "SSE disconnected",
                                ServerSentEventDisconnectedThrowable("SSE disconnected")
                            )
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
        }

        logd {
            "eventType $eventType || job instance? $job}"
        }


        numberOfConnections++
        logd {
            "eventType $eventType || numberOfConnections after increment: $numberOfConnections"
        }

        // Example: the first collector raises the count to 1 and connects; a second raises it to 2
        // and connects again only if the service already reports DISCONNECTED.
        if (numberOfConnections == 1 || linkBeyondServerSentEventService.status == ServerSentEventStatus.DISCONNECTED) {
            logd {
                "eventType $eventType || connect"
            }
            linkBeyondServerSentEventService.connect(eventType)
        }


        // Runs whenever the flow closes, including after the DISCONNECTED cancel; both
        // subscriptions stop first, so this producer sends nothing further.
        awaitClose {
            job.cancel()
            serviceStatusJob.cancel()
            numberOfConnections--
            logd {
                "eventType $eventType || numberOfConnections after decrement: $numberOfConnections"
            }
            // With two collectors, the first close leaves 1 and keeps the connection; the second
            // leaves 0 and disconnects.
            if (numberOfConnections == 0) {
                logd {
                    "eventType $eventType || disconnect"
                }
                linkBeyondServerSentEventService.disconnect(eventType)
            }
        }
    }

    /**
     * Inline, so the string is built only when isDebug is true, which it never is while the field
     * stays false.
     */
    private inline fun logd(block: () -> String) {
        if (isDebug) {
            Log.d(LOG_TAG, block())
        }
    }
}
