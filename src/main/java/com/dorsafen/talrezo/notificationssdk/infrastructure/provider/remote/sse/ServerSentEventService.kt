/*
 * Keeps one server-sent-event stream open while at least one event type is registered, and
 * republishes its messages and connection states as shared flows. connect checks the user, opens
 * the stream only when no types are registered and the status is DISCONNECTED, then records the
 * types. disconnect removes types and, once none remain, closes the stream in a coroutine. The
 * OkSse listener moves the status to CONNECTED on open and DISCONNECTED on close, and sends every
 * message to messagesFlow. It also refreshes authentication on a 401 and re-signs retry requests.
 * The public methods lock the instance, and close takes the same lock to check the set.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.sse

import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AbstractAuthenticationHeaderInterceptor
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.notificationssdk.domain.exception.InvalidUserException
import com.dorsafen.talrezo.notificationssdk.infrastructure.configuration.NotificationsSdkConfigurationProvider
import com.dorsafen.talrezo.notificationssdk.infrastructure.model.response.sse.ServerSentEventResponse
import com.here.oksse.OkSse
import com.here.oksse.ServerSentEvent
import java.net.HttpURLConnection
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

/**
 * Its scope pairs a private Job with Dispatchers.Main, so launches that name no dispatcher run on
 * the main thread.
 */
@Singleton
class ServerSentEventService @Inject constructor(
    private val okSse: OkSse,
    private val notificationsSdkConfigurationProvider: NotificationsSdkConfigurationProvider,
    private val ioDispatcher: CoroutineDispatcher,
    internal val sessionAuthenticationHeaderInterceptor: AbstractAuthenticationHeaderInterceptor
) : CoroutineScope {
    /**
     * Kept from onOpen so close can release it along with the stream.
     */
    private var response: Response? = null
    /**
     * Set from the newServerSentEvent call and again in onOpen, then cleared by close.
     */
    private var serverSentEvent: ServerSentEvent? = null

    private val job = Job()
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    /**
     * Set of registered event types, so duplicates collapse: two connect calls with "A" need only
     * one disconnect("A") to empty it.
     */
    private val eventTypeSet = mutableSetOf<String>()

    /**
     * This flow has no replay and no buffer, so emit suspends until every current collector takes
     * the value, and values emitted with no collector are dropped.
     */
    internal val _messagesFlow = MutableSharedFlow<ServerSentEventResponse>()
    val messagesFlow: SharedFlow<ServerSentEventResponse> = _messagesFlow

    private val _statusFlow = MutableSharedFlow<ServerSentEventStatus>()
    internal val statusFlow: SharedFlow<ServerSentEventStatus> = _statusFlow

    internal var status: ServerSentEventStatus = ServerSentEventStatus.DISCONNECTED
        /**
         * The assignment returns at once. The launched coroutine emits first and only then writes
         * the backing field, so a read right after setting, such as the log in
         * executeServerSentEventRequest, still sees the old value.
         */
        private set(value) {
            launch {
                _statusFlow.emit(value)
                field = value
            }
        }

    @Synchronized
    fun connect(userId: String?, deviceId: String, vararg eventType: String) {
        // Null, empty or whitespace-only ids fail before any state changes.
        if (userId.isNullOrBlank()) {
            throw InvalidUserException("User is null or empty.")
        }

        Timber.tag(LOG_TAG).d("connect | status: $status; eventTypeSet is Empty? ${eventTypeSet.isEmpty()}")

        // The first connect(u, d, "A") on an empty set with status DISCONNECTED opens the stream,
        // and a later connect(u, d, "B") only adds "B".
        if (eventTypeSet.isEmpty() && status == ServerSentEventStatus.DISCONNECTED) {
            Timber.tag(LOG_TAG).d("creating new connection")
            Timber.tag(LOG_TAG).d("connect | status: %s", status)
            Timber.tag(LOG_TAG).d("LinkBeyondServerSentEventService instance: %s", this)

            executeServerSentEventRequest(
                userId,
                deviceId
            )
        }

        // Types are recorded even when no request is made.
        eventTypeSet.addAll(eventType)
    }

    @Synchronized
    fun disconnect(vararg eventType: String) {
        Timber.tag(LOG_TAG).d("disconnect | status: %s", status)

        eventTypeSet.removeAll(eventType.toSet())

        // The close coroutine checks the set again under the lock, so a connect that lands before
        // it runs keeps the stream open.
        if (eventTypeSet.isEmpty()) {
            launch {
                close()
            }
        }
    }

    @Synchronized
    fun disconnectAllEvents() {
        Timber.tag(LOG_TAG).d("disconnectAllEvents | status: %s", status)

        // Copying to an array first keeps disconnect from removing entries from the set while it
        // is being read.
        disconnect(*eventTypeSet.toTypedArray())
    }

    @Authentication(type = AuthenticationType.GENERIC)
    @Synchronized
    private fun executeServerSentEventRequest(
        userId: String,
        deviceId: String
    ) {
        status = ServerSentEventStatus.IS_CONNECTING

        Timber.tag(LOG_TAG).d("executeServerSentEventRequest | status: %s", status)

        // The configured subscription URL gets a fixed segment appended directly. toHttpUrl throws
        // IllegalArgumentException if the result is not a valid http or https URL.
        val urlBuilder = "${notificationsSdkConfigurationProvider.getSseConfiguration().subscriptionUrl}via-verde"
            .toHttpUrl()
            .newBuilder()
            .addQueryParameter(
                name = "metadata",
                value = "deviceid-$deviceId",
            )
            .addQueryParameter(
                name = "metadata",
                value = "osname-Android",
            )

        // Each configured filter type adds one more repeated "metadata" parameter after the device
        // id and OS entries.
        notificationsSdkConfigurationProvider.getSseConfiguration().metadataFilters.types.forEach {
            urlBuilder.addQueryParameter(
                name = "metadata",
                value = it.value
            )
        }

        val params = urlBuilder.build()

        // This builder sets only the user id and a fixed SDK version header. The authentication
        // header is added to retry requests in onPreRetry.
        val request = Request.Builder().url(params)
            .header("user-identifier", userId)
            .header("sdk-version", "2.3.0")
            .build()

        serverSentEvent = okSse.newServerSentEvent(request, object : ServerSentEvent.Listener {
            override fun onOpen(sse: ServerSentEvent, response: Response) {
                // A different stream than the stored one is only logged here and is not closed.
                if (serverSentEvent != null && sse != serverSentEvent) {
                    Timber.tag(LOG_TAG).d("executeServerSentEventRequest - onOpen: closing previous SSE | status: %s", status)
                }

                // The token itself is never written to the log
                val token = serverSentEvent?.request()?.header("Authorization")
                Timber.tag(LOG_TAG).d("executeServerSentEventRequest- onOpen | token: ${if (token != null) "***" else null}")

                // The stream that actually opened becomes the stored one, so close acts on it.
                serverSentEvent = sse
                this@ServerSentEventService.response = response
                status = ServerSentEventStatus.CONNECTED

                Timber.tag(LOG_TAG).d("executeServerSentEventRequest - onOpen | status: %s", status)
                Timber.tag(LOG_TAG).d("executeServerSentEventRequest - onOpen: %s", sse)
            }

            override fun onMessage(
                sse: ServerSentEvent,
                id: String?,
                event: String?,
                message: String?
            ) {
                Timber.tag(LOG_TAG).d("executeServerSentEventRequest - onMessage | status: %s", status)
                Timber.tag(LOG_TAG).d("onMessage: id: $id, event: $event, message: $message")

                // Each message is emitted in its own coroutine on the IO dispatcher, so the
                // listener does not wait for slow collectors.
                launch(ioDispatcher) {
                    _messagesFlow.emit(ServerSentEventResponse(id, event, message))
                }
            }

            override fun onComment(sse: ServerSentEvent, comment: String?) {
                //No-op
            }

            override fun onRetryError(
                sse: ServerSentEvent?,
                throwable: Throwable?,
                response: Response?
            ): Boolean {
                throwable?.printStackTrace()
                Timber.tag(LOG_TAG).d("onRetryError: $sse")
                Timber.tag(LOG_TAG).e("onRetryError => throwable: $throwable")
                Timber.tag(LOG_TAG).e("onRetryError => request: ${sse?.request()}")
                Timber.tag(LOG_TAG).e("onRetryError => response: $response")
                Timber.tag(LOG_TAG).e("onRetryError => response code: ${response?.code}")

                // The refresh is launched and not awaited, so the value returned below does not
                // depend on it.
                if (response?.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    GlobalScope.launch {
                        sessionAuthenticationHeaderInterceptor.refreshAuthentication()
                    }
                }

                // Returning true keeps OkSse retrying. After close sets IS_DISCONNECTING or
                // onClosed sets DISCONNECTED, retries stop.
                return setOf(
                    ServerSentEventStatus.CONNECTED,
                    ServerSentEventStatus.IS_CONNECTING
                ).contains(status)
            }

            override fun onPreRetry(
                sse: ServerSentEvent,
                originalRequest: Request?
            ): Request? {
                Timber.tag(LOG_TAG).d("onPreRetry: %s", sse)
                Timber.tag(LOG_TAG).d("onPreRetry | originalRequest: %s", originalRequest)
                Timber.tag(LOG_TAG).d("onPreRetry | status: %s", status)

                // The copy carries the header that the interceptor currently sets. A null original
                // request yields null.
                val newRequest = originalRequest?.newBuilder()?.apply {
                    sessionAuthenticationHeaderInterceptor.setAuthenticationHeader(this)
                }?.build()

                Timber.tag(LOG_TAG).d("onPreRetry | newRequest: %s", newRequest)

                return newRequest
            }

            // Every retry delay the library proposes is accepted.
            override fun onRetryTime(sse: ServerSentEvent, milliseconds: Long): Boolean {
                return true
            }

            override fun onClosed(sse: ServerSentEvent) {
                // Going back to DISCONNECTED lets the next connect on an empty set open a new
                // stream.
                status = ServerSentEventStatus.DISCONNECTED
                Timber.tag(LOG_TAG).d("onClosed: %s", sse)
                Timber.tag(LOG_TAG).d("onClosed | status: %s", status)
            }
        })
    }

    private suspend fun close() {
        withContext(ioDispatcher) {
            // Only a CONNECTED or IS_CONNECTING stream is closed, and only while no event types
            // are registered. onClosed later sets DISCONNECTED.
            if (status != ServerSentEventStatus.CONNECTED && status != ServerSentEventStatus.IS_CONNECTING) return@withContext
            // Locks the same monitor as the synchronized methods, so the check cannot interleave
            // with connect adding types.
            if (synchronized(this@ServerSentEventService) { eventTypeSet.isNotEmpty() }) return@withContext

            Timber.tag(LOG_TAG).d("close | serverSentEvent: %s", serverSentEvent)
            Timber.tag(LOG_TAG).d("close | response: %s", response)
            Timber.tag(LOG_TAG).d("close | response body: %s", response?.body)
            Timber.tag(LOG_TAG).d("close | status: %s", status)

            // Moving out of CONNECTED and IS_CONNECTING makes onRetryError stop any retry that is
            // in progress.
            status = ServerSentEventStatus.IS_DISCONNECTING

            serverSentEvent?.close()
            response?.close()

            // Dropping both references means a repeated close has nothing to close, and onOpen
            // sees no previous stream.
            serverSentEvent = null
            response = null

            Timber.tag(LOG_TAG).d("close | serverSentEvent: %s", serverSentEvent)
            Timber.tag(LOG_TAG).d("close | response: %s", response)
            Timber.tag(LOG_TAG).d("close | response body: %s", response?.body)
            Timber.tag(LOG_TAG).d("close | status: %s", status)
        }
    }

    companion object {
        private const val LOG_TAG = "ServerSentEvent"
    }
}
