/*
 * Keeps one server-sent event stream open while at least one event type is registered, and
 * publishes each message on messagesFlow and each connection state on statusFlow. connect records
 * event types in eventTypeSet and opens the stream only when the set is empty and the status is
 * DISCONNECTED; disconnect removes types and schedules close once the set is empty. The OkSse
 * listener sets CONNECTED on open and DISCONNECTED on close, while close sets IS_DISCONNECTING and
 * releases the stream. connect requires a non-blank stored user id, which it reads again on each
 * call.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.sse

import android.util.Log
import com.dorsafen.linkbeyond.sdk.domain.common.exception.InvalidUserException
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.LinkBeyondChannel
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.ServerSentEventResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.sharedpreferences.dataprovider.LinkBeyondServerConfigurationsDataProvider
import com.here.oksse.OkSse
import com.here.oksse.ServerSentEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response

class LinkBeyondServerSentEventService(
    private val linkBeyondServerConfigurationsDataProvider: LinkBeyondServerConfigurationsDataProvider,
    private val okSse: OkSse,
    private val urlPath: String,
    private val deviceId: String,
    private val appId: String,
    private val apiKey: String,
    private val merchantId: String,
    private val isDebug: Boolean,
) : CoroutineScope {
    /**
     * Set together with serverSentEvent in onOpen and cleared in close, so both are null before
     * the first open and after each close.
     */
    private var response: Response? = null
    private var serverSentEvent: ServerSentEvent? = null

    /**
     * Refreshed from the configuration provider on each connect and sent as the user-identifier
     * header.
     */
    internal var userId: String? = null

    private val job: CompletableJob = Job()

    /**
     * A plain launch runs on the main thread; the status setter, onMessage and close move their
     * work to the IO dispatcher.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    /**
     * Event types currently wanted; the stream stays open only while this set is non-empty.
     * Because it is a set, registering a type twice and removing it once leaves it unregistered.
     */
    private var eventTypeSet: MutableSet<String> = mutableSetOf()

    /**
     * Has no replay, so a message emitted while nothing is collecting is dropped.
     */
    val messagesFlow: MutableSharedFlow<ServerSentEventResponse> = MutableSharedFlow()
    internal val statusFlow: MutableSharedFlow<ServerSentEventStatus> = MutableSharedFlow()

    // The new status is stored at once and then emitted on the IO dispatcher.
    internal var status: ServerSentEventStatus = ServerSentEventStatus.DISCONNECTED
        /**
         * Each assignment stores the value immediately and starts its own coroutine to emit it,
         * so a read right after assigning returns the new value.
         */
        private set(value) {
            field = value
            launch(Dispatchers.IO) {
                statusFlow.emit(value)
            }
        }

    /**
     * Example: connect("a") while disconnected opens the stream and leaves {a}; a later
     * connect("b") only adds b, because the set is no longer empty.
     */
    @Synchronized
    fun connect(vararg eventType: String) {
        userId = linkBeyondServerConfigurationsDataProvider.userId

        // Checked before the set or status changes, so a rejected call leaves both untouched.
        if (userId.isNullOrBlank()) {
            Log.d(LOG_TAG, "user is null or empty")
            throw InvalidUserException("User is null or empty.")
        }

        if (isDebug) {
            Log.d(LOG_TAG, "connect | status: $status; eventTypeSet is Empty? ${eventTypeSet.isEmpty()}")
        }
        // No stream is opened while one is connecting, connected or disconnecting; types added at
        // that time are still kept and stop a pending close.
        if (eventTypeSet.isEmpty() && status == ServerSentEventStatus.DISCONNECTED) {
            if (isDebug) {
                Log.d(LOG_TAG, "creating new connection")
                Log.d(LOG_TAG, "connect | status: $status")
                Log.d(LOG_TAG, "LinkBeyondServerSentEventService instance: $this")
            }
            this.executeServerSentEventRequest()
        }
        // Added after the request starts; onOpen and close check the set later, so these types
        // keep the new stream open.
        this.eventTypeSet.addAll(eventType)
    }

    @Synchronized
    fun disconnect(vararg eventType: String) {
        if (isDebug) {
            Log.d(LOG_TAG, "disconnect | status: $status")
        }
        // Example: with {a, b}, disconnect("a") leaves {b} and the stream open; disconnect("b")
        // empties the set and schedules close. Types not in the set are ignored.
        this.eventTypeSet.removeAll(eventType.toSet())
        if (this.eventTypeSet.isEmpty()){
            // close runs later in its own coroutine, so a connect that gets in first refills the
            // set, and close then returns without closing.
            launch {
                close()
            }
        }
    }

    @Synchronized
    fun disconnectAllEvents(){
        if (isDebug) {
            Log.d(LOG_TAG, "disconnectAllEvents | status: $status")
        }
        // Passes a copy of the set, so every registered type is removed and close is scheduled,
        // even when the set was already empty.
        this.disconnect(*this.eventTypeSet.toTypedArray())
    }

    private fun getChannelId(merchantId: String, appId: String) =
        LinkBeyondChannel(merchantId, appId).toString()

    @Synchronized
    private fun executeServerSentEventRequest() {
        status = ServerSentEventStatus.IS_CONNECTING

        if (isDebug) {
            Log.d(LOG_TAG, "executeServerSentEventRequest | status: $status")
        }

        // toHttpUrl throws if the joined string is not a valid http or https URL. The metadata key
        // repeats, e.g. for device id abc:
        // metadata=deviceid-abc&metadata=osname-Android&metadata=<channel id>.
        val httpUrl = (urlPath + "/" + getChannelId(merchantId, appId)).toHttpUrl()
            .newBuilder().apply {
                addQueryParameter(METADATA_KEY, "deviceid-$deviceId")
                addQueryParameter(METADATA_KEY, "osname-Android")
                addQueryParameter(METADATA_KEY, getChannelId(merchantId, appId))
            }

        val request: Request = Request.Builder()
            .url(httpUrl.build())
            .header("APIKey", apiKey)
            .header("user-identifier", userId ?: "UNDEFINED")
            .header("sdk-version", "4.7.0")
            .build()

        // Listener callbacks are not synchronized with connect and disconnect; they read and write
        // status and the stored stream directly.
        okSse.newServerSentEvent(request, object : ServerSentEvent.Listener {
            override fun onOpen(sse: ServerSentEvent?, response: Response?) {
                if (this@LinkBeyondServerSentEventService.serverSentEvent != null
                    && sse != this@LinkBeyondServerSentEventService.serverSentEvent
                ) {
                    Log.d(LOG_TAG, "executeServerSentEventRequest - onOpen: closing previous SSE | status: $status")
                }
                this@LinkBeyondServerSentEventService.serverSentEvent = sse
                this@LinkBeyondServerSentEventService.response = response
                status = ServerSentEventStatus.CONNECTED
                // Handles a disconnect that emptied the set before this open; because status is
                // now CONNECTED, close will act.
                if (eventTypeSet.isEmpty()) {
                    this@LinkBeyondServerSentEventService.launch {
                        close()
                    }
                }
                if (isDebug) {
                    Log.d(LOG_TAG, "executeServerSentEventRequest - onOpen | status: $status")
                    Log.d(LOG_TAG, "executeServerSentEventRequest - onOpen: $sse")
                }
            }

            override fun onMessage(sse: ServerSentEvent?, id: String?, event: String?, message: String?) {
                if (isDebug) {
                    Log.d(LOG_TAG, "executeServerSentEventRequest - onMessage | status: $status")
                    Log.d(LOG_TAG, "onMessage: id: $id, event: $event, message: $message")
                }
                this@LinkBeyondServerSentEventService.launch(Dispatchers.IO) {
                    messagesFlow.emit(
                        ServerSentEventResponse(
                            id = id,
                            event = event,
                            message = message
                        )
                    )
                }
            }

            override fun onComment(sse: ServerSentEvent?, comment: String?) {
            }

            override fun onRetryTime(sse: ServerSentEvent?, milliseconds: Long): Boolean {
                return true
            }

            override fun onRetryError(
                sse: ServerSentEvent?,
                throwable: Throwable?,
                response: Response?
            ): Boolean {
                throwable?.printStackTrace()
                if (isDebug) {
                    Log.d(LOG_TAG, "onRetryError: $sse")
                    Log.e(LOG_TAG, "onRetryError => throwable: $throwable")
                    Log.e(LOG_TAG, "onRetryError => response: $response")
                }
                // Retries go on only while the stream is still wanted; once close has set
                // IS_DISCONNECTING or onClosed has set DISCONNECTED, they stop.
                return status in setOf(ServerSentEventStatus.CONNECTED, ServerSentEventStatus.IS_CONNECTING)
            }

            override fun onPreRetry(
                sse: ServerSentEvent?,
                originalRequest: Request?
            ): Request? {
                if (isDebug) {
                    Log.d(LOG_TAG, "onPreRetry: $sse")
                    Log.d(LOG_TAG, "onPreRetry | originalRequest: $originalRequest")
                    Log.d(LOG_TAG, "onPreRetry | status: $status")
                }
                // Retries reuse the first request unchanged, including its headers.
                return originalRequest
            }

            override fun onClosed(sse: ServerSentEvent?) {
                // Only place where status returns to DISCONNECTED, which is what lets a later
                // connect open a new stream.
                status = ServerSentEventStatus.DISCONNECTED
                if (isDebug) {
                    Log.d(LOG_TAG, "onClosed: $sse")
                    Log.d(LOG_TAG, "onClosed | status: $status")
                }
            }
        })
    }

    private suspend fun close() {
        withContext(Dispatchers.IO) {
            // Nothing is closed unless the stream reached CONNECTED and no event type was
            // registered again; a close while still connecting is repeated once the stream opens.
            if (status != ServerSentEventStatus.CONNECTED || eventTypeSet.isNotEmpty()) {
                return@withContext
            }
            if (isDebug) {
                Log.d(LOG_TAG, "close | serverSentEvent: ${serverSentEvent.toString()}")
                Log.d(LOG_TAG, "close | response: ${response.toString()}")
                Log.d(LOG_TAG, "close | response body: ${response?.body.toString()}")
                Log.d(LOG_TAG, "close | status: $status")
            }

            // Set before the stream is closed, so onRetryError refuses further retries and connect
            // does not open a second stream in the meantime.
            status = ServerSentEventStatus.IS_DISCONNECTING

            serverSentEvent?.close()
            response?.close()
            serverSentEvent = null
            response = null

            if (isDebug) {
                Log.d(LOG_TAG, "close | serverSentEvent: ${serverSentEvent.toString()}")
                Log.d(LOG_TAG, "close | response: ${response.toString()}")
                Log.d(LOG_TAG, "close | response body: ${response?.body ?: null}")
                Log.d(LOG_TAG, "close | status: $status")
            }
        }
    }

    companion object {
        private const val LOG_TAG = "ServerSentEvent"
        private const val METADATA_KEY = "metadata"
    }
}
