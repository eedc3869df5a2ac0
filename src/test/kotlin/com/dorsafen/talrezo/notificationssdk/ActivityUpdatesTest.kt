/*
 * Checks the notification SDK's server-sent-event channel against a MockWebServer. A message event
 * for a signed-in user is parsed into title, message and activity id, and with no user id no
 * connection is attempted. The manager is built by hand from the real service, data providers,
 * repository and use cases. They all share one ServerSentEventService that sends no Authorization
 * header and points at the mock server's /sse/ path. Calls run on the IO dispatcher while the test
 * thread keeps draining Robolectric's main looper.
 */
package com.dorsafen.talrezo.notificationssdk

import android.content.Context
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AbstractAuthenticationHeaderInterceptor
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.notificationssdk.application.SseManager
import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.NotificationsSdkConfiguration
import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.SseConfiguration
import com.dorsafen.talrezo.notificationssdk.domain.exception.SSEUpdatesConnectionNotEstablishedException
import com.dorsafen.talrezo.notificationssdk.domain.model.NotificationMetadataFilter
import com.dorsafen.talrezo.notificationssdk.domain.model.NotificationMetadataFilterType
import com.dorsafen.talrezo.notificationssdk.domain.sse.usecase.GetActivityMessageEventsUseCase
import com.dorsafen.talrezo.notificationssdk.domain.sse.usecase.GetActivityUpdateEventsUseCase
import com.dorsafen.talrezo.notificationssdk.infrastructure.configuration.NotificationsSdkConfigurationProvider
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.dataprovider.serversentevent.ActivityMessageEventDataProvider
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.dataprovider.serversentevent.ActivityUpdateEventDataProvider
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.sse.ServerSentEventService
import com.dorsafen.talrezo.notificationssdk.infrastructure.repository.SseNotificationRepository
import com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.AuthenticationDataProvider
import com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.DeviceIdDataProvider
import com.google.gson.Gson
import com.here.oksse.OkSse
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ActivityUpdatesTest {
    /**
     * Started at construction because its URL is needed by the configuration below. JUnit makes a
     * new instance for each test, so each test gets its own server, which stop shuts down.
     */
    private val server = MockWebServer().apply { start() }
    private val gson = Gson()
    /**
     * One preferences file backs both the user and the device providers, so a user id set in a
     * test is what the event data providers read.
     */
    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("notifications", Context.MODE_PRIVATE)
    private val authentication = AuthenticationDataProvider(preferences)
    private val deviceId = DeviceIdDataProvider(preferences)
    private val configuration = NotificationsSdkConfigurationProvider().apply {
        setup(
            NotificationsSdkConfiguration(
                pushConfiguration = PushNotificationsTestConfiguration.push,
                sseConfiguration = SseConfiguration(
                    server.url("/sse/").toString(),
                    NotificationMetadataFilter(listOf(NotificationMetadataFilterType.ELECTRIC))
                )
            )
        )
    }
    /**
     * Gives no header value and allows no authentication types, so requests go out without
     * authorization.
     */
    private val noAuthentication = object : AbstractAuthenticationHeaderInterceptor() {
        override fun getAuthorizationHeaderValue(): String? = null
        override fun getAllowedAuthorizationTypes(): List<AuthenticationType> = emptyList()
    }
    /**
     * The `{ sse }` lambdas below all hand out this same service instance.
     */
    private val sse = ServerSentEventService(OkSse(OkHttpClient()), configuration, Dispatchers.IO, noAuthentication)
    private val sseManager = SseNotificationRepository(
        ActivityUpdateEventDataProvider(authentication, deviceId, { sse }, gson),
        ActivityMessageEventDataProvider(authentication, deviceId, { sse }, gson),
        { sse }
    ).let { SseManager(GetActivityUpdateEventsUseCase(it, Dispatchers.IO), GetActivityMessageEventsUseCase(it, Dispatchers.IO), Dispatchers.IO) }

    @After
    fun stop() = server.shutdown()

    /**
     * Runs the block on IO and, until it completes, idles the main looper every 5 ms. Work the SDK
     * posts to the main thread would not run on its own under Robolectric, so a plain runBlocking
     * could wait forever. await then returns the value or rethrows the block's exception, which
     * the second test relies on.
     */
    private fun <T> offMain(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        while (!result.isCompleted) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        return runBlocking { result.await() }
    }

    /** One event, then a stream that stays open for a while, as a live channel does. */
    private fun eventStream(event: String, data: Any): MockResponse {
        // One SSE frame: an event line and a data line, ended by a blank line.
        val frame = "event: $event\ndata: ${gson.toJson(data)}\n\n"
        return MockResponse().setHeader("Content-Type", "text/event-stream")
            .setBody(frame + ": keep-alive\n".repeat(50))
            .throttleBody(frame.length.toLong(), 1, TimeUnit.SECONDS)
    }

    @Test
    fun deliversTheActivityMessages() {
        // Without a user id the channel is not opened, as the second test shows.
        authentication.setUserId("user-1")
        server.enqueue(eventStream("ACTIVITY_MESSAGE", mapOf("title" to "Charging", "content" to "Plug in", "tag" to "act-1")))

        // first() stops collecting after one event, which ends the call long before the throttled
        // body finishes.
        val message = offMain { sseManager.getActivityMessageEvents().first() }

        assertEquals("Charging", message.title)
        // The payload's content arrives as message and its tag as activityId.
        assertEquals("Plug in", message.message)
        assertEquals("act-1", message.activityId)
    }

    @Test
    fun withoutASignedInUserTheChannelIsNotEstablished() {
        // runCatching captures the exception that await rethrew from the IO coroutine.
        val failure = runCatching { offMain { sseManager.getActivityUpdateEvents().first() } }.exceptionOrNull()

        assertTrue(failure is SSEUpdatesConnectionNotEstablishedException)
        // A request count of zero shows the missing user is detected before any HTTP call is made.
        assertEquals(0, server.requestCount)
    }
}
